/*
 * Binds JobList items into rows much like JobAdapter, except that the employer description is
 * shown exactly as given. Labels go into a horizontal LabelsAdapter strip, and the employer icon
 * goes through the app component's image loader using a GlideImageConfig. convert casts each item
 * to JobList and calls bindJob. The view-id fields have no initial values here, and the protected
 * constructor passes layout id 0.
 */
package com.evnevia.apps.application.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevia.apps.entity.job.JobList;
import com.synews.hammer.http.imageloader.glide.GlideImageConfig;
import com.synews.hammer.utils.DisplayUtils;

public class SearchJobAdapter extends BaseQuickAdapter {

    int jobNameId;
    int salaryId;
    int employerIconId;
    int employerNameId;
    int employerDesId;
    int locationId;
    int labelsId;

    protected void bindJob(BaseViewHolder helper, JobList job){

        helper.setText(jobNameId, job.getJobName());
        // Same salary text as JobAdapter, for example "3000 - 5000 X", with a null part printed as
        // "null".
        helper.setText(salaryId, job.getJobSalaryFrom() + " - " + job.getJobSalaryTo() + " " + job.getValuation());
        helper.setText(employerNameId, job.getEmployerName());
        helper.setText(employerDesId, job.getEmployerDes());
        helper.setText(locationId, job.getLocationName());

        if (job.getJobLabels() != null && job.getJobLabels().size() > 0){
            RecyclerView rv = helper.getView(labelsId);
            // A new horizontal layout manager and LabelsAdapter replace whatever a recycled row
            // held.
            helper.setVisible(labelsId, true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(layoutManager);

            LabelsAdapter labelsAdapter = new LabelsAdapter(job.getJobLabels());

            rv.setAdapter(labelsAdapter);
        }
        else {
            // BaseViewHolder.setVisible(false) makes the strip INVISIBLE, so it keeps its space,
            // unlike the GONE used in JobAdapter.
            helper.setVisible(labelsId, false);
        }

        // The icon request goes through the app component's imageLoader, with the URL and target
        // view packed into a GlideImageConfig.
        if (job.getEmployerIcon() != null){
            DisplayUtils.getAppComponent(mContext).imageLoader()
                    .loadImage(mContext, GlideImageConfig.builder()
                        .url(job.getEmployerIcon().getUrl())
                        .imageView((ImageView) helper.getView(employerIconId))
                        .build());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        JobList job = (JobList) item;
        bindJob(helper, job);
    }

    protected SearchJobAdapter() {
        super(0);
    }
}
