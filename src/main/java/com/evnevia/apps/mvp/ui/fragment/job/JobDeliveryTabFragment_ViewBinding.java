/*
 * Binds JobDeliveryTabFragment's single list field to the view with id list and clears it on
 * unbind.
 */
package com.evnevia.apps.mvp.ui.fragment.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

public class JobDeliveryTabFragment_ViewBinding implements Unbinder {
  private JobDeliveryTabFragment target;

  @UiThread
  public JobDeliveryTabFragment_ViewBinding(JobDeliveryTabFragment target, View source) {
    this.target = target;

    // Throws an exception naming mList if the layout has no RecyclerView with that id.
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDeliveryTabFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
