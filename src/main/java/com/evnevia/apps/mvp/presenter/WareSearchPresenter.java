/*
 * Searches wares by keyword in pages of ten and passes each page's results to the view. pageIndex
 * keeps the offset of the latest request between calls, so a load-more call continues from
 * whatever the previous call on this presenter set. A refresh resets it to zero. Failures go to
 * the RxErrorHandler, and a message from ErrorMessages is then shown.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.evnevia.apps.application.manager.ErrorMessages;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.ware.Ware;
import com.evnevia.apps.entity.ware.WareRequest;
import com.evnevia.apps.mvp.contract.WareListContract;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.http.RxUtils;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WareSearchPresenter extends BasePresenter<WareListContract.Model, WareListContract.View> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;
    DataManager appManager;
    /**
     * Holds the offset of the last requested page; it is rewritten before every request.
     */
    private int pageIndex = 1;
    /**
     * The page length, which is also the step added to pageIndex on each load-more call.
     */
    private final int pageSize = 10;

    public WareSearchPresenter(WareListContract.Model model,
                              WareListContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    public void searchWares(String key,final boolean refresh) {
        // An empty or null key returns before pageIndex changes, so no request is made and the
        // offset stays as it was.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // a refresh starts over, otherwise the next page is requested: skip goes 0, 10, 20...
        pageIndex = refresh ? 0 : pageIndex + pageSize;
        // pageIndex has already moved when this request is sent, and a failure does not move it
        // back.
        mModel.loadWares(WareRequest.createQueryWareRequest(pageIndex, pageSize, key))
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new HttpObserver<BaseResponse<List<Ware>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<Ware>> wareResponseBaseResponse) throws Exception {
                        mView.showWares(wareResponseBaseResponse.getResults(), refresh);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError) throws Exception {
                        // The error goes to the handler first; only then is the message currently
                        // held by ErrorMessages shown.
                        errorHandler.getHandlerFactory().handleError(e);
                        mView.showMessage(ErrorMessages.getCurrentMessage());
                    }
                });
    }
}
