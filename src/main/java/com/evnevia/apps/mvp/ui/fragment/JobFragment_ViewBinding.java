/*
 * Connects the JobFragment view fields to views in the inflated layout by id, and unbind clears
 * them again. Unlike the community binding, it attaches no click listeners, because JobFragment
 * sets its own listeners in initViews.
 */
package com.evnevia.apps.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevia.apps.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JobFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as released.
   */
  private JobFragment target;

  @UiThread
  public JobFragment_ViewBinding(JobFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // must keep these ids and widget classes.
    target.jobList = Utils.findRequiredViewAsType(source, R.id.job_list, "field 'jobList'", RecyclerView.class);
    target.jobRefreshLayout = Utils.findRequiredViewAsType(source, R.id.job_refreshLayout, "field 'jobRefreshLayout'", SmartRefreshLayout.class);
    target.clock = Utils.findRequiredViewAsType(source, R.id.clock, "field 'clock'", ImageView.class);
    target.jobSearchText = Utils.findRequiredViewAsType(source, R.id.job_search_text, "field 'jobSearchText'", TextView.class);
    target.jobSearchView = Utils.findRequiredViewAsType(source, R.id.job_search, "field 'jobSearchView'", RelativeLayout.class);
    target.jobLocText = Utils.findRequiredViewAsType(source, R.id.job_loc_text, "field 'jobLocText'", TextView.class);
    target.jobLoc = Utils.findRequiredViewAsType(source, R.id.job_loc, "field 'jobLoc'", LinearLayout.class);
    // viewFlag is bound like the others, and JobFragment uses its visibility to track whether a
    // banner is shown.
    target.viewFlag = Utils.findRequiredViewAsType(source, R.id.view_flag, "field 'viewFlag'", RelativeLayout.class);
    target.jobLocIcon = Utils.findRequiredViewAsType(source, R.id.job_loc_icon, "field 'jobLocIcon'", ImageView.class);
    target.jobSearchLine = Utils.findRequiredViewAsType(source, R.id.job_search_line, "field 'jobSearchLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobFragment target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields stops the fragment from keeping the destroyed view tree alive. Any
    // use of these fields after unbind meets null.
    target.jobList = null;
    target.jobRefreshLayout = null;
    target.clock = null;
    target.jobSearchText = null;
    target.jobSearchView = null;
    target.jobLocText = null;
    target.jobLoc = null;
    target.viewFlag = null;
    target.jobLocIcon = null;
    target.jobSearchLine = null;
  }
}
