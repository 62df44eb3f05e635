package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.AdContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader;
import com.synews.hammer.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter over AdContract that adds no requests of its own beyond the base model and view
 * wiring.
 */
public class AdPresenter extends BasePresenter<AdContract.Presenter, AdContract.View> {

    DataManager appManager;
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;

    public AdPresenter(AdContract.Presenter model, AdContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the held references after the base teardown so none of them outlive the view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
