/*
 * Connects a RecContract model and view through BasePresenter and offers a search(String) entry
 * point taking a key. onDestroy runs the base cleanup and then drops the error handler, data
 * manager, image loader and application references.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.RecContract;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RecPresenter extends BasePresenter<RecContract.Model, RecContract.View> {

    RxErrorHandler errorHandler;

    DataManager appManager;

    ImageLoader2 imageLoader;

    Application mApplication;


    public RecPresenter(RecContract.Model model, RecContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.mApplication = null;
    }

    public void search(String key) {
    }
}
