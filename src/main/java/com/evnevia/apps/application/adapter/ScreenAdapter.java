/*
 * convert routes each string item to bindScreen, a protected hook whose body is empty. The
 * protected constructor passes layout id 0 to the base adapter.
 */
package com.evnevia.apps.application.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ScreenAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    protected void bindScreen(BaseViewHolder helper, String screen) {

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindScreen(helper, item);
    }

    protected ScreenAdapter() {
        super(0);
    }
}
