/*
 * Binds a list of label strings to item_labels rows, writing each string into labels_text.
 * JobAdapter and SearchJobAdapter create one per job for their horizontal label strips.
 */
package com.evnevia.apps.application.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevia.apps.R;

import java.util.List;

public class LabelsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    int labelsTextId = R.id.labels_text;

    public LabelsAdapter(@Nullable List<String> data) {
        super(R.layout.item_labels, data);
    }

    protected void bindLabel(BaseViewHolder helper, String label){
        helper.setText(labelsTextId, label);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindLabel(helper, item);
    }
}
