/*
 * Serves a job's details. It loads the job through the JobDetailContract model, keeps page-view
 * counters in the cloud Pv class, and files a resume against the job as a TdResume row. The
 * counters and the delivery go straight to the cloud through AVQuery and AVObject callbacks, while
 * loadJob uses the model's Rx stream with HttpObserver. Pv rows are keyed by dataId:
 * recordPageView creates the row when none exists, but recordTdPageView only increments an
 * existing one. So tdpv is counted only after recordPageView has created the row.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.avos.avoscloud.AVACL;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.GetCallback;
import com.avos.avoscloud.SaveCallback;
import com.evnevia.apps.application.manager.ErrorMessages;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.job.Job;
import com.evnevia.apps.mvp.contract.JobDetailContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.http.RxUtils;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class JobDetailsPresenter extends BasePresenter<JobDetailContract.Model, JobDetailContract.View> {

    DataManager appManager;
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;

    public JobDetailsPresenter(JobDetailContract.Model model, JobDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void recordPageView(String jobId) {
        AVQuery<AVObject> avQuery = new AVQuery<>("Pv");
        avQuery.whereEqualTo("dataId", jobId);
        avQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                // A failed query writes nothing, so that view is not counted.
                if (e == null) {
                    AVObject avObject = null;

                    // When one or more rows match, only the first is updated; for example, a
                    // stored pv of 7 is saved as 8. When none match, a new row starts at pv 1 and
                    // tdpv 0.
                    if (null != list && list.size() > 0) {
                        avObject = list.get(0);
                        avObject.put("pv", avObject.getInt("pv") + 1);
                    } else {
                        avObject = new AVObject("Pv");
                        avObject.put("dataId", jobId);
                        avObject.put("pv", 1);
                        avObject.put("tdpv", 0);
                    }
                    //更新计数
                    avObject.saveInBackground();
                }
            }
        });
    }

    /**
     * Copies name, age, sex, phone, education and icon from the stored resume into a new TdResume row.
     * The new row is linked to the job, the current user and the resume.
     */
    public void submitResume(String jobId, String resumeId) {
        // Created before the fetch and captured by the callback, which fills and saves this same
        // row.
        final AVObject tdResume = new AVObject("TdResume");
        // This is a reference that carries only the id. The fetch fills this same object, so the
        // callback can read the copied fields from resume.
        AVObject resume = AVObject.createWithoutData("Resume", resumeId);

        resume.fetchInBackground(new GetCallback<AVObject>() {
            @Override
            public void done(AVObject avObject, AVException e) {
                if (e == null) {
                    tdResume.put("name", resume.getString("name"));
                    tdResume.put("age", resume.getString("age"));
                    tdResume.put("sex", resume.getString("sex"));
                    tdResume.put("phone", resume.getString("phone"));
                    tdResume.put("education", resume.getString("education"));
                    tdResume.put("icon", resume.getAVFile("icon"));

                    tdResume.put("jobId", jobId);
                    // userId comes from UserManager at the moment the fetch returns, not when
                    // submitResume was called.
                    tdResume.put("userId", UserManager.getUserId());
                    tdResume.put("resumeId", resumeId);

                    //设置权限
                    AVACL acl = new AVACL();
                    // Only the admin and sq roles can read or write the delivery, which holds the
                    // applicant's personal data. No per-user access is granted.
                    acl.setRoleReadAccess("admin", true);
                    acl.setRoleReadAccess("sq", true);
                    acl.setRoleWriteAccess("admin", true);
                    acl.setRoleWriteAccess("sq", true);
                    // The ACL is set before saveInBackground, so the row is stored with these role
                    // permissions from its first save.
                    tdResume.setACL(acl);

                    tdResume.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(AVException e) {
                            // Only failures are reported, and only while a view is still attached;
                            // a successful save gives the view no signal.
                            if (e != null && mView != null) {
                                mView.showMessage(ErrorMessages.getMessage(e));
                            }
                        }
                    });
                } else {
                    // If the fetch fails, nothing is saved and the user is told why.
                    e.printStackTrace();
                    if (mView != null) {
                        mView.showMessage(ErrorMessages.getMessage(e));
                    }
                }
            }
        });
    }

    public void loadJob(String jobId, boolean forceUpdate) {
        // A null or empty id returns at once, so no request is made and no loading state is shown.
        if (TextUtils.isEmpty(jobId)){
            return;
        }

        // forceUpdate goes to the model as given. onStart shows loading before either the job or
        // an error arrives.
        mModel.loadJob(jobId,forceUpdate)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new HttpObserver<Job>() {

                    @Override
                    protected void onStart() {
                        mView.showLoading();
                    }

                    @Override
                    protected void onSuccess(Job job) throws Exception {
                        mView.showJob(job);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetwork) throws Exception {
                        errorHandler.getHandlerFactory().handleError(e);
                        // showMessage receives whatever ErrorMessages holds once handleError has
                        // run.
                        mView.showMessage(ErrorMessages.getCurrentMessage());
                    }
                });
    }

    public void recordTdPageView(String id) {
        AVQuery<AVObject> avQuery = new AVQuery<>("Pv");
        avQuery.whereEqualTo("dataId", id);
        avQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    AVObject avObject = null;

                    // Only an existing row is updated; for example, tdpv 3 becomes 4. With no row,
                    // or a failed query, nothing is written and no row is created.
                    if (null != list && list.size() > 0) {
                        avObject = list.get(0);
                        avObject.put("tdpv", avObject.getInt("tdpv") + 1);

                        //更新计数
                        avObject.saveInBackground();
                    }
                }
            }
        });
    }
}
