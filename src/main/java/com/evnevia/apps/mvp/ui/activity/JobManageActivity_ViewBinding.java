/*
 * Binds the back button, the job list and the add button of the job management layout to
 * JobManageActivity's fields, throwing if any id is missing or has another type. unbind nulls them
 * again and refuses to run twice. No listeners are set here, because the activity attaches its own
 * in initViews.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

public class JobManageActivity_ViewBinding implements Unbinder {
    private JobManageActivity target;

    @UiThread
    public JobManageActivity_ViewBinding(JobManageActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.mList = null;
        target.add = null;
    }
}
