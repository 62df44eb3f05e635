/*
 * Binds JobDeliveryActivity's back icon, tab bar and pager from a source view. A click on the back
 * icon calls the activity's no-argument onClick(). unbind() clears the three fields and removes
 * that listener, and it may be called only once.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

public class JobDeliveryActivity_ViewBinding implements Unbinder {
    private JobDeliveryActivity target;

    /**
     * Held so unbind() can remove the listener added to the back icon.
     */
    private View backView;

    @UiThread
    public JobDeliveryActivity_ViewBinding(final JobDeliveryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener keeps a fast double tap from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });

        // Throws if the layout lacks this id or it is not a TabLayout.
        target.jobDeliveryTab = Utils.findRequiredViewAsType(source, R.id.job_delivery_tabs, "field 'jobDeliveryTab'", TabLayout.class);
        target.jobDeliveryViewpager = Utils.findRequiredViewAsType(source, R.id.job_delivery_viewpager, "field 'jobDeliveryViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobDeliveryActivity target = this.target;
        // Calling unbind() again after a successful call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.jobDeliveryTab = null;
        target.jobDeliveryViewpager = null;

        // Detaching the listener drops its captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
