/*
 * Loads pages of records through the model and records likes through the like and message
 * managers. loadRecords keeps the caller's RecordRequest in its failure callback, so it can step
 * that request's skip back when a load-more fails. The caller owns paging on that shared request
 * object. likeRecord makes two calls in order and reports nothing to the view.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.evnevia.apps.application.manager.MessageManager;
import com.evnevia.apps.application.manager.RecordLikeManager;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.entity.community.RecordRequest;
import com.evnevia.apps.mvp.contract.RecordContract;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.http.RxUtils;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TalkJobPresenter extends BasePresenter<RecordContract.Model, RecordContract.View> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;
    DataManager appManager;
    public TalkJobPresenter(RecordContract.Model model, RecordContract.View view) {
        super(model, view);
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


    /**
     * The like is stored through RecordLikeManager before MessageManager sends a like notice; both
     * managers are built from the given context on each call.
     */
    public void likeRecord(Context context, Record record) {
        RecordLikeManager.create(context).likeRecord(record);
        MessageManager.create(context).notifyLike(record);
    }


    /**
     * The refresh flag is handed to showRecords as given. A failure ends the view's loading, steps
     * a load-more back to the page it failed on, and goes to the error handler.
     */
    public void loadRecords(RecordRequest recordRequest, final boolean refresh) {
        mModel.loadRecords(recordRequest)
            .compose(RxUtils.applySchedulers(mView))
            .subscribe(new HttpObserver<BaseResponse<List<Record>>>() {
                @Override
                protected void onSuccess(BaseResponse<List<Record>> listBaseResponse) throws Exception {
                    mView.showRecords(listBaseResponse.getResults(), refresh);
                }

                @Override
                protected void onFailure(Throwable t, boolean isNetworkError) throws Exception {
                    // The step back is one limit; for example, skip 30 with limit 10 becomes 20.
                    // On a refresh, skip is left as it is.
                    if (!refresh) recordRequest.setSkip(recordRequest.getSkip() - recordRequest.getLimit());
                    // Loading is ended explicitly here, before the handler runs.
                    mView.hideLoading();
                    errorHandler.getHandlerFactory().handleError(t);
                }
            });

    }
}
