/*
 * Connects the views of a job details layout to the fields of a JobDetailsActivity, and later
 * disconnects them. The constructor looks up each view by id inside the given source view and
 * stores it on the activity. unbind sets the same fields back to null and detaches this binder
 * from the activity. No click listeners are attached here, so unbind only has field references to
 * clear.
 */
package com.evnevia.apps.mvp.ui.activity;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class JobDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks the binding as cleared and makes a
     * second unbind throw.
     */
    private JobDetailsActivity target;

    /**
     * Must be called on the UI thread, with source being a view tree that contains every id bound
     * below.
     */
    @UiThread
    public JobDetailsActivity_ViewBinding(JobDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has a
        // different class. The quoted text names the field in that error, so a broken layout fails
        // at once and names the field that could not be bound.
        target.jdHeaderImg = Utils.findRequiredViewAsType(source, R.id.jd_header_img, "field 'jdHeaderImg'", ImageView.class);
        target.jobName = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'jobName'", TextView.class);
        target.jobSalaryForm = Utils.findRequiredViewAsType(source, R.id.job_salary_form, "field 'jobSalaryForm'", TextView.class);
        target.jobLocation = Utils.findRequiredViewAsType(source, R.id.job_location, "field 'jobLocation'", TextView.class);
        target.jobContent = Utils.findRequiredViewAsType(source, R.id.job_content, "field 'jobContent'", TextView.class);
        target.jobRequirements = Utils.findRequiredViewAsType(source, R.id.job_requirements, "field 'jobRequirements'", TextView.class);
        target.jobSalary = Utils.findRequiredViewAsType(source, R.id.job_salary, "field 'jobSalary'", TextView.class);
        target.jobWelfare = Utils.findRequiredViewAsType(source, R.id.job_welfare, "field 'jobWelfare'", TextView.class);
        // The employer icon is bound as CircleImageView, so the layout must use that widget class
        // for this id rather than a plain ImageView.
        target.jobEmployerIcon = Utils.findRequiredViewAsType(source, R.id.job_employer_icon, "field 'jobEmployerIcon'", CircleImageView.class);
        target.jobEmployerName = Utils.findRequiredViewAsType(source, R.id.job_employerName, "field 'jobEmployerName'", TextView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.job_back, "field 'mBack'", ImageView.class);
        target.mMore = Utils.findRequiredViewAsType(source, R.id.job_more, "field 'mMore'", TextView.class);
        target.jobLabels = Utils.findRequiredViewAsType(source, R.id.job_labels, "field 'jobLabels'", RecyclerView.class);
        target.jobEmployerDes = Utils.findRequiredViewAsType(source, R.id.job_employerDes, "field 'jobEmployerDes'", TextView.class);
        target.jobMain = Utils.findRequiredViewAsType(source, R.id.job_main, "field 'jobMain'", LinearLayout.class);
        target.jobPush = Utils.findRequiredViewAsType(source, R.id.job_push, "field 'jobPush'", TextView.class);
        target.jobCollectText = Utils.findRequiredViewAsType(source, R.id.job_collect_text, "field 'jobCollectText'", TextView.class);
        target.jobCall = Utils.findRequiredViewAsType(source, R.id.job_call, "field 'jobCall'", TextView.class);
        target.jdMenu = Utils.findRequiredViewAsType(source, R.id.jd_menu, "field 'jdMenu'", RelativeLayout.class);
        target.jobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'jobTitle'", TextView.class);
        target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local before nulling the field lets the rest of the method clear the
        // activity's views after the binder has already let go of it.
        JobDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so the activity holds no view
        // references from this layout after unbind.
        target.jdHeaderImg = null;
        target.jobName = null;
        target.jobSalaryForm = null;
        target.jobLocation = null;
        target.jobContent = null;
        target.jobRequirements = null;
        target.jobSalary = null;
        target.jobWelfare = null;
        target.jobEmployerIcon = null;
        target.jobEmployerName = null;
        target.mBack = null;
        target.mMore = null;
        target.jobLabels = null;
        target.jobEmployerDes = null;
        target.jobMain = null;
        target.jobPush = null;
        target.jobCollectText = null;
        target.jobCall = null;
        target.jdMenu = null;
        target.jobTitle = null;
        target.qrCode = null;
    }
}
