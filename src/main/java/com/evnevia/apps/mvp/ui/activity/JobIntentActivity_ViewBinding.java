/*
 * Connects the views of the job intent layout to JobIntentActivity's fields and routes clicks on
 * five of them to the activity's onClick. Each clickable view is looked up once, cast into its
 * field, kept in a private field of this binder and given a debouncing listener. unbind clears the
 * activity fields, then removes those listeners through the kept references.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnevia.apps.R;

public class JobIntentActivity_ViewBinding implements Unbinder {
    private JobIntentActivity target;

    /**
     * These references are kept only so unbind can detach the click listeners. They are set in the
     * constructor and nulled in unbind.
     */
    private View viewJobBack;
    private View viewIntentJobView;
    private View viewIntentSalaryView;
    private View viewIntentLocView;
    private View viewIntentSave;

    @UiThread
    public JobIntentActivity_ViewBinding(final JobIntentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing. The description names both the field and
        // the handler, so the error points at everything that depended on the view.
        view = Utils.findRequiredView(source, R.id.job_back, "field 'jobBack' and method 'onClick'");
        // castView checks the class as a separate step, so the same view object serves as both the
        // field value and the click source.
        target.jobBack = Utils.castView(view, R.id.job_back, "field 'jobBack'", ImageView.class);
        viewJobBack = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
        // runs the re-enable task it posts, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.intent_save, "field 'intentSave' and method 'onClick'");
        target.intentSave = Utils.castView(view, R.id.intent_save, "field 'intentSave'", TextView.class);
        viewIntentSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The text rows only display values, so they are bound by type with no listener and need
        // no saved reference.
        target.intentJob = Utils.findRequiredViewAsType(source, R.id.intent_job, "field 'intentJob'", TextView.class);
        view = Utils.findRequiredView(source, R.id.intent_job_view, "field 'intentJobView' and method 'onClick'");
        target.intentJobView = Utils.castView(view, R.id.intent_job_view, "field 'intentJobView'", RelativeLayout.class);
        viewIntentJobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.intentLoc = Utils.findRequiredViewAsType(source, R.id.intent_loc, "field 'intentLoc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.intent_loc_view, "field 'intentLocView' and method 'onClick'");
        target.intentLocView = Utils.castView(view, R.id.intent_loc_view, "field 'intentLocView'", RelativeLayout.class);
        viewIntentLocView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.intentSalary = Utils.findRequiredViewAsType(source, R.id.intent_salary, "field 'intentSalary'", TextView.class);
        view = Utils.findRequiredView(source, R.id.intent_salary_view, "field 'intentSalaryView' and method 'onClick'");
        target.intentSalaryView = Utils.castView(view, R.id.intent_salary_view, "field 'intentSalaryView'", RelativeLayout.class);
        viewIntentSalaryView = view;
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
        JobIntentActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jobBack = null;
        target.intentSave = null;
        target.intentJob = null;
        target.intentJobView = null;
        target.intentLoc = null;
        target.intentLocView = null;
        target.intentSalary = null;
        target.intentSalaryView = null;

        // Listeners are removed after the fields are cleared. Each anonymous listener captures the
        // activity, so leaving it on the view would keep the activity reachable from that view.
        viewJobBack.setOnClickListener(null);
        viewJobBack = null;
        viewIntentSave.setOnClickListener(null);
        viewIntentSave = null;
        viewIntentJobView.setOnClickListener(null);
        viewIntentJobView = null;
        viewIntentLocView.setOnClickListener(null);
        viewIntentLocView = null;
        viewIntentSalaryView.setOnClickListener(null);
        viewIntentSalaryView = null;
    }
}
