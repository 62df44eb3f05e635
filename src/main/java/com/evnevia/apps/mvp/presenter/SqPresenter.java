package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.SqMainContract;
import com.synews.hammer.http.imageloader.ImageLoader;
import com.synews.hammer.integration.AppManager;
import com.synews.hammer.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter with no actions of its own. It only releases its references on destroy.
 */
public class SqPresenter extends BasePresenter<SqMainContract.Presenter, SqMainContract.View2> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    public SqPresenter(SqMainContract.Presenter model, SqMainContract.View2 view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
