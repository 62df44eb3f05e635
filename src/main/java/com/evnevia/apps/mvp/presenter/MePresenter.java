/*
 * Binds a MeContract model and view through BasePresenter and adds nothing beyond dropping its
 * error handler, data manager, image loader and application references when destroyed.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.MeContract;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MePresenter extends BasePresenter<MeContract.Model, MeContract.View> {

    RxErrorHandler errorHandler;

    DataManager appManager;

    ImageLoader2 imageLoader;

    Application mApplication;

    public MePresenter(MeContract.Model model, MeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the local references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.mApplication = null;
    }
}
