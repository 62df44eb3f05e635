// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.BaseItemDraggableAdapter):
// the callers never enable drag or swipe, so it only adds the holder-to-data position lookup.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() - getHeaderLayoutCount();
    }
}
