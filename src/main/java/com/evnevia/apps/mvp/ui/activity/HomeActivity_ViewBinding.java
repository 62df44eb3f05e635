/*
 * Binds HomeActivity's views from a source view, implementing ButterKnife's Unbinder contract. The
 * constructor writes the pager container, the menu bar and four text labels into the activity's
 * fields. It also gives four menu entries a listener that forwards clicks to the activity's single
 * onClick(View). unbind() reverses this by nulling the activity's fields and detaching the four
 * listeners, and it may run only once.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). A null value here marks the bindings as
     * already released.
     */
    private HomeActivity target;

    /**
     * Kept with the other three View fields only so unbind() can detach the click listener it
     * installed on this entry.
     */
    private View homeJobView;

    private View homeBusinessView;

    private View homeCommunityView;

    private View homeMeView;

    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is absent from the source view or has the wrong
        // type. The quoted field name is only used in that error message.
        target.mHomePagerView = Utils.findRequiredViewAsType(source, R.id.home_fragment, "field 'mHomePagerView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.home_job, "field 'mHomeJob' and method 'onClick'");
        target.mHomeJob = Utils.castView(view, R.id.home_job, "field 'mHomeJob'", LinearLayout.class);
        homeJobView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled. Fast double taps therefore reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four menu entries call the same handler with the tapped view. The activity
                // must tell them apart by the view or its id.
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.home_business, "field 'mHomeBusiness' and method 'onClick'");
        target.mHomeBusiness = Utils.castView(view, R.id.home_business, "field 'mHomeBusiness'", LinearLayout.class);
        homeBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.home_community, "field 'mHomeCommunity' and method 'onClick'");
        target.mHomeCommunity = Utils.castView(view, R.id.home_community, "field 'mHomeCommunity'", LinearLayout.class);
        homeCommunityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.home_me, "field 'mHomeMe' and method 'onClick'");
        target.mHomeMe = Utils.castView(view, R.id.home_me, "field 'mHomeMe'", LinearLayout.class);
        homeMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mHomeMenu = Utils.findRequiredViewAsType(source, R.id.home_menu, "field 'mHomeMenu'", LinearLayout.class);
        target.tJobText = Utils.findRequiredViewAsType(source, R.id.job_text, "field 'tJobText'", TextView.class);
        target.tBusinessText = Utils.findRequiredViewAsType(source, R.id.business_text, "field 'tBusinessText'", TextView.class);
        target.tCommunityText = Utils.findRequiredViewAsType(source, R.id.community_text, "field 'tCommunityText'", TextView.class);
        target.tMeText = Utils.findRequiredViewAsType(source, R.id.me_text, "field 'tMeText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind() fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are cleared, so any later call sees the cleared
        // state.
        this.target = null;

        target.mHomePagerView = null;
        target.mHomeJob = null;
        target.mHomeBusiness = null;
        target.mHomeCommunity = null;
        target.mHomeMe = null;
        target.mHomeMenu = null;
        target.tJobText = null;
        target.tBusinessText = null;
        target.tCommunityText = null;
        target.tMeText = null;

        // Removing each listener drops the anonymous object that captured the activity, so the
        // views no longer reference it.
        homeJobView.setOnClickListener(null);
        homeJobView = null;
        homeBusinessView.setOnClickListener(null);
        homeBusinessView = null;
        homeCommunityView.setOnClickListener(null);
        homeCommunityView = null;
        homeMeView.setOnClickListener(null);
        homeMeView = null;
    }
}
