/*
 * Fills TalkJobFragment's three view fields from the inflated layout by id and clears them again
 * on unbind. The constructor must get the inflated root. findRequiredViewAsType throws if an id is
 * missing or has the wrong type, so the layout must contain all three views.
 */
package com.evnevia.apps.mvp.ui.fragment.quan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevia.apps.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TalkJobFragment_ViewBinding implements Unbinder {
  private TalkJobFragment target;

  @UiThread
  public TalkJobFragment_ViewBinding(TalkJobFragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.push = Utils.findRequiredViewAsType(source, R.id.push, "field 'push'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkJobFragment target = this.target;
    // The target is cleared first, so a second unbind fails here instead of touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.refreshLayout = null;
    target.push = null;
  }
}
