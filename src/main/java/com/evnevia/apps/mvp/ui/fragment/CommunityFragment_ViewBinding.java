/*
 * Connects the CommunityFragment view fields to views in the inflated layout by id. It also routes
 * clicks on the icon and post button to the fragment's onClick. unbind releases these links.
 */
package com.evnevia.apps.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already gone.
   */
  private CommunityFragment target;

  /**
   * Kept so that unbind can detach the click listener from the icon view.
   */
  private View viewIcon;

  private View viewPush;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the layout lacks this id or the view has another type, so the
    // layout and the fields must match.
    target.communityTabs = Utils.findRequiredViewAsType(source, R.id.community_tabs, "field 'communityTabs'", TabLayout.class);
    target.communityList = Utils.findRequiredViewAsType(source, R.id.community_list, "field 'communityList'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onClick'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", ImageView.class);
    viewIcon = view;
    // The debouncing listener ignores repeated taps in quick succession before passing the click
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "field 'push' and method 'onClick'");
    target.push = Utils.castView(view, R.id.push, "field 'push'", TextView.class);
    viewPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is destroyed.
    target.communityTabs = null;
    target.communityList = null;
    target.icon = null;
    target.push = null;

    // Listeners are removed so the views no longer call back into the fragment.
    viewIcon.setOnClickListener(null);
    viewIcon = null;
    viewPush.setOnClickListener(null);
    viewPush = null;
  }
}
