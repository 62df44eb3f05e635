/*
 * Lists job postings held as AVObject records and lets each be opened, edited or examined for
 * deliveries. onStart asks the presenter to load the jobs, and the presenter hands them back
 * through showObjects, which builds a new adapter each time. The add button first checks a
 * verification state through SqBeanLoader and opens the posting screen only when that state is 正常.
 * Each list row queries LeanCloud for a Pv record of its job to show view and delivery counts, and
 * creates that record if none exists.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnevia.apps.R;
import com.evnevia.apps.application.manager.SqBeanLoader;
import com.evnevia.apps.di.JobManageComponent;
import com.evnevia.apps.di.module.JobManageModule;
import com.evnevia.apps.entity.job.Job;
import com.evnevia.apps.entity.sq.SQBean;
import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.presenter.JobManagePresenter;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.List;

public class JobManageActivity extends BaseActivity<JobManagePresenter> implements ObjectListContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.list)
    RecyclerView mList;


    @BindView(R.id.add)
    FloatingActionButton add;


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_job_manage;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        JobManageComponent
                .builder()
                .initialize(appComponent)
                .jobManageModule(new JobManageModule(this))
                .build()
                .inject(this);
    }

    /**
     * Replaced on every showObjects call, and null until the presenter first delivers data.
     */
    JobItemAdapter adapter;

    /**
     * The adapter, layout manager, empty view and click listener are all recreated on each call.
     * Every reload from onStart therefore rebuilds the list from scratch.
     */
    @Override
    public void showObjects(List<AVObject> data) {
        adapter = new JobItemAdapter(data);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setAdapter(adapter);
        // The empty view is attached to mList, so an empty result shows push_job_empty_view
        // instead of a blank list.
        adapter.setEmptyView(R.layout.push_job_empty_view, mList);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            com.orhanobut.logger.Logger.d("点击" + position);
            Intent intent = new Intent(JobManageActivity.this, JobDetailsActivity.class);
            // The item comes from the adapter's current data, and only its objectId is passed on,
            // under the tag_job_id extra.
            AVObject job = (AVObject) adapter.getData().get(position);
            intent.putExtra("tag_job_id", job.getObjectId());
            startActivity(intent);
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger.log(message);
        DisplayUtils.showToast(this, message);
    }

    @Override
    public void hideLoading() {

    }

    public void goBack() {
        finish();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        back.setOnClickListener(view -> goBack());

        add.setOnClickListener(view -> {

            SqBeanLoader.create().load(new SqBeanLoader.SqBeanCallback() {
                @Override
                public void onSuccess(SQBean sqBean) {
                    // Only the three listed states are handled. Any other state, and a load
                    // failure, leave the tap with no visible effect.
                    if ("正常".equals(sqBean.getState())) {
                        Intent intent = new Intent(JobManageActivity.this, PushJobActivity.class);
                        startActivity(intent);
                    } else if ("审核中".equals(sqBean.getState())) {
                        new MaterialDialog.Builder(JobManageActivity.this)
                                .title("企业认证信息审核中，请稍后再试")
                                .positiveText("确定")
                                .show();
                    } else if ("未通过".equals(sqBean.getState())) {
                        // Confirming the rejected-state dialog opens RegisterSqActivity so the
                        // verification can be submitted again.
                        new MaterialDialog.Builder(JobManageActivity.this)
                                .title("企业认证未通过审核，请修改后重新提交")
                                .positiveText("确定")
                                .onPositive((dialog, which) -> startActivity(new Intent(JobManageActivity.this, RegisterSqActivity.class)))
                                .show();
                    }
                }

                @Override
                public void onFailure() {

                }
            }, true);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than initViews refreshes the list each time the screen becomes
        // visible again, e.g. after returning from PushJobActivity.
        mPresenter.loadJobs();
    }

    private class JobItemAdapter extends BaseItemDraggableAdapter {
        /**
         * These are row view ids in item_job_sq. pvId also serves as the tag key that ties a row
         * to the job it currently shows.
         */
        int jobNameId = R.id.job_name;
        int salaryFormId = R.id.job_salary_form;
        int pvViewId = R.id.job_pv_view;
        int tdPvViewId = R.id.job_tdPv_view;
        int pvId = R.id.job_pv;
        int timeId = R.id.job_time;
        int tdPvId = R.id.job_tdPv;
        int tdFlagId = R.id.job_tdflag;

        public JobItemAdapter(List<AVObject> data) {
            super(R.layout.item_job_sq, data);
        }

        private void openDelivery(AVObject job) {
            Intent intent = new Intent(mContext, JobDeliveryActivity.class);
            // The whole AVObject is passed as the data extra, not just its id.
            intent.putExtra("data", job);
            mContext.startActivity(intent);
        }

        protected void bindJob(BaseViewHolder holder, AVObject object) {
            Job job = new Job(object);
            // The salary line joins both bounds and the valuation, e.g. 3000, 5000 and a valuation
            // text V give "3000 - 5000 V".
            holder.setText(jobNameId, job.getJobName())
                    .setText(salaryFormId, job.getJobSalaryFrom() + " - " + job.getJobSalaryTo() + " " + job.getValuation());
            if (job.getUpdatedAt() != null) {
                // The format is month-day hour:minute with no year. When updatedAt is null, the
                // time line is left as it was.
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                holder.setText(timeId, "上次更新：" + sdf.format(job.getUpdatedAt()));
            }

            // The view-count area only shows a notice. The delivery-count area and the data_job
            // button both open the delivery screen for this job.
            holder.setOnClickListener(R.id.job_pv_view, v -> DisplayUtils.showToast(mContext, "该功能目前仅对内测用户开放"));

            holder.setOnClickListener(R.id.job_tdPv_view, v -> openDelivery(object));
            holder.setOnClickListener(R.id.edit_job, v -> {
                Intent intent = new Intent(mContext, PushJobActivity.class);
                intent.putExtra("data", object);
                mContext.startActivity(intent);
            });
            holder.setOnClickListener(R.id.data_job, v -> openDelivery(object));

            // Show view/delivery counts, or create the counter record on first display. The row
            // is tagged with the job, so a reply for a job the row no longer shows is dropped.
            holder.itemView.setTag(pvId, job.getObjectId());
            // A new query starts on every bind, so a row that is bound again queries again.
            AVQuery<AVObject> query = new AVQuery<>("Pv");
            query.whereEqualTo("dataId", job.getObjectId());
            query.findInBackground(new FindCallback<AVObject>() {
                @Override
                public void done(List<AVObject> list, AVException e) {
                    // An error reply leaves the count lines unchanged.
                    if (e == null && job.getObjectId().equals(holder.itemView.getTag(pvId))) {
                        if (list != null && list.size() > 0) {
                            // Only the first matching record is read. The tdflag marker shows when
                            // tdpv exceeds tdflag: tdpv 5 with tdflag 3 shows it, while equal
                            // values hide it.
                            holder.setText(pvId, "浏览人数：" + list.get(0).getInt("pv"))
                                    .setText(tdPvId, "投递人数：" + list.get(0).getInt("tdpv"))
                                    .setVisible(tdFlagId, list.get(0).getInt("tdpv") > list.get(0).getInt("tdflag"));
                        } else {
                            // If no record exists yet, one is created with pv 1 and tdpv 0, and
                            // the row shows those counts.
                            holder.setText(pvId, "浏览人数：1")
                                    .setText(tdPvId, "投递人数：0")
                                    .setVisible(tdFlagId, false);
                            AVObject pv = new AVObject("Pv");
                            pv.put("dataId", job.getObjectId());
                            pv.put("pv", 1);
                            pv.put("tdpv", 0);
                            // No callback is given. If the record is not stored, a later bind
                            // finds none and creates one again.
                            pv.saveInBackground();
                        }
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Items are cast to AVObject, so the list passed to the constructor must hold only
            // AVObject entries.
            bindJob(helper, (AVObject) item);
        }
    }

}
