/*
 * Joins a BaseContract model and view through BasePresenter and makes no requests of its own. Its
 * one added step is clearing four service references when the presenter is destroyed.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AboutPresenter extends BasePresenter<BaseContract.Model, BaseContract.View> {

    DataManager appManager;
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;

    public AboutPresenter(BaseContract.Model model, BaseContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then each reference is set to null so none outlives the
        // presenter.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
