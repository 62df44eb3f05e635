/*
 * Loads collects through a JobCollectManager built from the caller's context and passes the list
 * it returns straight to the view's showCollects. onDestroy drops the four service references
 * after the base teardown.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.evnevia.apps.application.manager.JobCollectManager;
import com.evnevia.apps.mvp.contract.JobCollectContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CollectPresenter extends BasePresenter<JobCollectContract.Model, JobCollectContract.View> {

    DataManager appManager;
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;

    public CollectPresenter(JobCollectContract.Model model, JobCollectContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadCollects(Context context){
        // A new manager is made on each call, and the callback reads mView when it fires. The list
        // reaches showCollects without a null or empty check.
        JobCollectManager.create(context).loadCollects(list -> {
            mView.showCollects(list);
        });
    }
}
