/*
 * Feeds the job home view from the HomeJobContract model with two requests: a job list page and
 * the banners requested under the "job" key. Both run through RxUtils.applySchedulers with the
 * view and report through HttpObserver. On success the results go to the view; on failure the
 * error goes to the error handler. The refresh flag travels from loadJobList to both the model and
 * showJobs, so each call's request and display share one value.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.application.manager.ErrorMessages;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.banner.Banner;
import com.evnevia.apps.entity.banner.BannerRequest;
import com.evnevia.apps.entity.job.JobList;
import com.evnevia.apps.entity.job.JobRequest;
import com.evnevia.apps.mvp.contract.HomeJobContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.http.RxUtils;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class JobPresenter extends BasePresenter<HomeJobContract.Model, HomeJobContract.View> {

    DataManager appManager;
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;

    public JobPresenter(HomeJobContract.Model model, HomeJobContract.View rootView) {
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

    public void loadJobList(JobRequest request, final boolean refresh) {
        // The same refresh value goes to the model and, on success, to showJobs, so each response
        // is handled with the flag it was requested with.
        mModel.loadJobs(request, refresh)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new HttpObserver<BaseResponse<List<JobList>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<JobList>> response) throws Exception {
                        // The spinner and load-more state end once the result is here, before
                        // showJobs may mark the end. The whole response is passed on unchecked,
                        // so the view must cope with null or empty results.
                        mView.hideRefresh();
                        mView.showJobs(response, refresh);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetwork) throws Exception {
                        // The refresh state is cleared on failure too, before the error is handled
                        // and its message is shown.
                        mView.hideRefresh();
                        errorHandler.getHandlerFactory().handleError(e);

                        mView.showMessage(ErrorMessages.getCurrentMessage());
                    }
                });
    }

    /**
     * Unlike loadJobList, nothing here touches the refresh state; the view ends in either
     * showBanners or showNoBanner.
     */
    public void loadBanners() {
        // The request asks for banners under the "job" key and is built fresh on each call.
        BannerRequest bannerRequest = BannerRequest.createQueryBannerRequest("job");

        mModel.loadBanners(bannerRequest)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new HttpObserver<BaseResponse<List<Banner>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<Banner>> response) throws Exception {
                        // Null or empty results show the no-banner state instead of calling
                        // showBanners.
                        if (response.getResults() != null && response.getResults().size() > 0) {
                            mView.showBanners(response.getResults());
                        } else {
                            mView.showNoBanner();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetwork) throws Exception {
                        errorHandler.getHandlerFactory().handleError(e);
                        // On error the no-banner state is shown as well.
                        mView.showNoBanner();
                    }
                });
    }
}
