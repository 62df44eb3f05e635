/*
 * Drives a two-step password reset through the model. sendVerifyCode asks for a code for a mobile
 * number, and resetPassword then sends that code with the new password. Both requests go through
 * RxUtils.applySchedulers with the view, and both report failures to the view as text, but each
 * step builds that text differently.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.application.manager.ErrorMessages;
import com.evnevia.apps.entity.job.BaseEntity;
import com.evnevia.apps.mvp.contract.SearchContract;
import com.orhanobut.logger.Logger;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.http.RxUtils;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ResetPasswordPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;
    DataManager appManager;
    public ResetPasswordPresenter(SearchContract.Model model, SearchContract.View view) {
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

    public void sendVerifyCode(String mobileNumber) {
        // The code request uses the model's search call; success is only logged, and the view is
        // not told.
        mModel.search(mobileNumber).compose(RxUtils.applySchedulers(mView)).subscribe(new HttpObserver<Object>() {
            @Override
            protected void onSuccess(Object o) throws Exception {
                Logger.d("获取验证码成功");
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetwork) throws Exception {
                // Shows the raw Throwable text rather than a mapped message.
                mView.showMessage(t.toString());
            }
        });
    }



    public void resetPassword(String verifyCode, String password) {
        // searchWithType receives the verify code first and the new password second.
        mModel.searchWithType(verifyCode,password).compose(RxUtils.applySchedulers(mView)).subscribe(new HttpObserver<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity baseEntity) throws Exception {
                // Success only hides the loading indicator; the response body is not read.
                mView.hideLoading();
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetwork) throws Exception {
                // The error handler runs first, and then the view shows whatever
                // ErrorMessages.getCurrentMessage returns, so these two lines keep this order.
                errorHandler.getHandlerFactory().handleError(t);
                mView.showResult(ErrorMessages.getCurrentMessage());
            }
        });
    }
}
