// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): pull-to-refresh
// on the support library's SwipeRefreshLayout (a pull at the top of its one child refreshes).
// Load-more is done by the list adapters, not here.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // Spelled out: the simple name would mean SwipeRefreshLayout.OnRefreshListener in here.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(this::notifyRefresh);
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** Shows the spinner after delayMillis and refreshes as if pulled. */
    public boolean autoRefresh(int delayMillis) {
        // This posts even while a refresh is running, so the listener is told again;
        // SmartRefreshLayout returns false and does nothing unless it is idle.
        return new Handler(Looper.getMainLooper()).postDelayed(() -> {
            setRefreshing(true);
            notifyRefresh();
        }, delayMillis);
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }
}
