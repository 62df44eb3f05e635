/*
 * Holds the error handler, data manager, application and image loader beside the model and view it
 * passes to BasePresenter, and releases those four references on destroy.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter over BaseContract that adds no requests of its own beyond the base model and view
 * wiring.
 */
public class AdPresenter extends BasePresenter<BaseContract.Model, BaseContract.View> {

    DataManager appManager;
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;

    public AdPresenter(BaseContract.Model model, BaseContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // After BasePresenter's own teardown, each of the four references is nulled, so a
        // destroyed presenter keeps none of them alive.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
