/*
 * Loads wares and banners through the home model and passes the results to the view. Both requests
 * go through RxUtils.applySchedulers with the view and end in an HttpObserver, whose onSuccess or
 * onFailure updates the view. The two methods differ in what they pass on and in how they report
 * failures. The four injected references are cleared in onDestroy after the base teardown.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.banner.Banner;
import com.evnevia.apps.entity.banner.BannerRequest;
import com.evnevia.apps.entity.ware.Ware;
import com.evnevia.apps.entity.ware.WareRequest;
import com.evnevia.apps.mvp.contract.HomeContract;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.http.RxUtils;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WarePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;
    DataManager appManager;

    public WarePresenter(HomeContract.Model model,
                            HomeContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are dropped after super.onDestroy(), so a presenter still referenced by a pending
        // observer no longer keeps the application or the other objects reachable.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * refresh is not used to build the request; it only travels with the response to showWares.
     * The request is sent exactly as given.
     */
    public void requestWares(final WareRequest request, final boolean refresh) {
        mModel.loadWares(request)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new HttpObserver<BaseResponse<List<Ware>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<Ware>> wareResponseBaseResponse) throws Exception {
                        // The whole response is passed on, not just its results, unlike
                        // loadBanners, which passes only getResults(). The refresh and load-more
                        // states end first, so an end of paging marked by showWares stays.
                        mView.hideRefresh();
                        mView.showWares(wareResponseBaseResponse, refresh);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError) throws Exception {
                        // On failure the refresh state is also ended, before the error is passed
                        // to the RxErrorHandler's handler factory; no message is shown here
                        // directly.
                        mView.hideRefresh();
                        errorHandler.getHandlerFactory().handleError(e);
                    }
                });
    }

    public void loadBanners() {
        // Banners are always queried with the same fixed argument, which is why the method takes
        // no parameters.
        BannerRequest bannerRequest = BannerRequest.createQueryBannerRequest("ware");
        mModel.loadBanners(bannerRequest)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new HttpObserver<BaseResponse<List<Banner>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<Banner>> listBaseResponse) throws Exception {

                        mView.showBanners(listBaseResponse.getResults());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError) throws Exception {

                        // Failures here skip both the error handler and hideRefresh, and show the
                        // exception's own message, which may be null.
                        mView.showMessage(e.getMessage());
                    }
                });
    }
}
