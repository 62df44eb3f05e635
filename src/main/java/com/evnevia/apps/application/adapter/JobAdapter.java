/*
 * Binds JobList items into item_job rows. convert casts each item and hands it to bindJob, which
 * fills the texts, builds a horizontal LabelsAdapter strip for the job's labels and loads the
 * employer icon with Glide. The view-id fields are resolved once from R.id and shared by every
 * bind call.
 */
package com.evnevia.apps.application.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevia.apps.R;
import com.evnevia.apps.application.util.DateUtils;
import com.evnevia.apps.entity.job.JobList;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class JobAdapter extends BaseQuickAdapter {

    /**
     * View ids inside item_job, read by bindJob for each row.
     */
    int jobNameId = R.id.job_name;
    int salaryId = R.id.job_salary_form;
    int employerIconId = R.id.job_employer_icon;
    int employerNameId = R.id.job_employerName;
    int employerDesId = R.id.job_employerDes;
    int locationId = R.id.job_location;
    int labelsId = R.id.job_labels;
    int timeId = R.id.job_time;

    public JobAdapter(@Nullable List data) {
        super(R.layout.item_job, data);
    }

    protected void bindJob(BaseViewHolder helper, JobList job){

        helper.setText(jobNameId, job.getJobName());
            // Salary reads as from, " - ", to, then the valuation, so from 3000, to 5000 and
            // valuation "X" give "3000 - 5000 X"; a null part prints as "null".
            helper.setText(salaryId, job.getJobSalaryFrom() + " - " + job.getJobSalaryTo() + " " + job.getValuation());

        helper.setText(employerNameId, job.getEmployerName());
        helper.setText(employerDesId,
                job.getScale() == null ? job.getNum() :
                        job.getScale() == null && job.getNum() == null ? job.getEmployerDes() :
                                job.getNum() == null ? job.getScale() : job.getNum() + " / " + job.getScale());

        // Picks the employer line in this order: both num and scale give "A / B" (num A, scale B),
        // only num gives A, only scale gives B, and neither falls back to getEmployerDes().
        helper.setText(employerDesId,
                (job.getScale() != null && job.getNum() != null) ? job.getNum() + " / " + job.getScale() :
                        (job.getScale() == null && job.getNum() != null) ? job.getNum() :
                                (job.getScale() != null && job.getNum() == null) ? job.getScale() : job.getEmployerDes());
        helper.setText(locationId, job.getLocationName());
        // DateUtils.toRelativeTime turns the update time into a relative time text.
        helper.setText(timeId, DateUtils.toRelativeTime(job.getUpdatedAt()));
        boolean hasLabel = false;
        // A fresh layout manager and adapter are made on each bind, so a recycled row never keeps
        // the previous job's labels when this job has some.
        if (job.getJobLabels() != null && job.getJobLabels().size() > 0){
            RecyclerView rv = helper.getView(labelsId);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(layoutManager);

            LabelsAdapter labelsAdapter = new LabelsAdapter(job.getJobLabels());

            rv.setAdapter(labelsAdapter);

            hasLabel = true;
        }

        // BaseViewHolder.setGone shows the strip when hasLabel is true and sets it GONE otherwise,
        // so a job with a null or empty label list takes no space for labels.
        helper.setGone(labelsId, hasLabel);

        // No icon cancels any earlier load and shows the default image.
        if (job.getEmployerIcon() != null){
            // A non-null icon is loaded from its URL into the round CircleImageView.
            GlideImageLoader.with(mContext)
                    .load(job.getEmployerIcon().getUrl())
                    .into((CircleImageView) helper.getView(employerIconId));
        } else {
            GlideImageLoader.with(mContext).clear((CircleImageView) helper.getView(employerIconId));
            ((CircleImageView) helper.getView(employerIconId)).setImageResource(R.drawable.ic_user);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data list is assumed to be a JobList; any other type throws
        // ClassCastException here.
        JobList job = (JobList) item;
        bindJob(helper, job);
    }
}
