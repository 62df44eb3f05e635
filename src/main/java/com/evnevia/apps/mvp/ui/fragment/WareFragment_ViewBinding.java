/*
 * Connects WareFragment's four view fields to views found by id in the inflated layout and clears
 * them again on unbind.
 */
package com.evnevia.apps.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevia.apps.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WareFragment_ViewBinding implements Unbinder {
  private WareFragment target;

  @UiThread
  public WareFragment_ViewBinding(WareFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.wareList = Utils.findRequiredViewAsType(source, R.id.ware_list, "field 'wareList'", RecyclerView.class);
    target.wareRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ware_refreshLayout, "field 'wareRefreshLayout'", SmartRefreshLayout.class);
    target.wareSearch = Utils.findRequiredViewAsType(source, R.id.ware_search, "field 'wareSearch'", RelativeLayout.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WareFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wareList = null;
    target.wareRefreshLayout = null;
    target.wareSearch = null;
    target.layoutView = null;
  }
}
