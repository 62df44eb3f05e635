package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.ChangeContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader;
import com.synews.hammer.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter over ChangeContract that adds no requests of its own beyond the base model and view
 * wiring.
 */
public class ChangePresenter extends BasePresenter<ChangeContract.Presenter, ChangeContract.View> {

    DataManager appManager;
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;

    public ChangePresenter(ChangeContract.Presenter model, ChangeContract.View rootView) {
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
