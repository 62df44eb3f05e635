/*
 * Loads job deliveries through a JobDeliverManager created from the caller's context and forwards
 * what it returns to the view's showDelivers. onDestroy drops the four service references after
 * the base teardown.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.evnevia.apps.application.manager.JobDeliverManager;
import com.evnevia.apps.mvp.contract.JobDeliverContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DeliverPresenter extends BasePresenter<JobDeliverContract.Model, JobDeliverContract.View> {

    DataManager appManager;
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;

    public DeliverPresenter(JobDeliverContract.Model model, JobDeliverContract.View rootView) {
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

    public void loadDelivers(Context context){
        // A fresh manager is created on every call, and its result goes to showDelivers without
        // any null or empty check.
        JobDeliverManager.create(context).loadDelivers(objects -> mView.showDelivers(objects));
    }
}
