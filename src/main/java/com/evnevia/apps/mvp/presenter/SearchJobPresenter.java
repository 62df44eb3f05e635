/*
 * Runs a paged job search by text condition and hands each page to the view. The paging offset
 * lives in skip and moves by pageSize on every call. Calls must therefore come in order: first a
 * refresh, then load-mores. Failures go to the error handler and then to the view as a message.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.evnevia.apps.application.manager.ErrorMessages;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.job.JobList;
import com.evnevia.apps.entity.job.JobRequest;
import com.evnevia.apps.mvp.contract.JobListContract;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.http.RxUtils;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SearchJobPresenter extends BasePresenter<JobListContract.Model, JobListContract.View> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;
    DataManager appManager;
    /**
     * The page size is sent with every request and fixed at 10.
     */
    private final int pageSize;
    /**
     * Offset of the page to request; it changes only in searchJobs, just before the request is
     * built.
     */
    private int skip;
    public SearchJobPresenter(JobListContract.Model model, JobListContract.View view) {
        super(model, view);
        this.pageSize = 10;
        this.skip = 1;
    }

    @Override
    public void onDestroy() {
        // The four fields are cleared after the base teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void searchJobs(String condition, final boolean refresh) {
        // An empty or null condition sends no request and leaves skip unchanged.
        if (TextUtils.isEmpty(condition)) return;

        // A refresh resets the offset to 0, and each load-more advances it by 10. So a refresh
        // asks from row 0, the next load-more from 10, and the one after from 20.
        this.skip = refresh ? 0 : skip+pageSize;
        // createQueryJobRequest receives skip, pageSize and the condition, in that order.
        mModel.loadJobs(JobRequest.createQueryJobRequest(skip,pageSize, condition))
                .compose(RxUtils.applySchedulers(mView)).subscribe(new HttpObserver<BaseResponse<List<JobList>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<JobList>> listBaseResponse) throws Exception {
                // The refresh flag is passed through unchanged. skip only moves by pageSize
                // per page, so no row falls between two pages.
                mView.showJobs(listBaseResponse.getResults(),refresh);
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetwork) throws Exception {
                errorHandler.getHandlerFactory().handleError(t);
                // The handler runs first, and then the view shows ErrorMessages.getCurrentMessage.
                mView.showMessage(ErrorMessages.getCurrentMessage());
            }
        });
    }
}
