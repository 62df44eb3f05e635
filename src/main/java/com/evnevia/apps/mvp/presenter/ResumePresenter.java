/*
 * Loads the current resume through ResumeManager, using the view's context, and shows it; failures
 * go to the error handler alone.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.application.manager.ResumeManager;
import com.evnevia.apps.entity.user.resume.Resume;
import com.evnevia.apps.mvp.contract.ResumeEditContract;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.http.RxUtils;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ResumePresenter extends BasePresenter<ResumeEditContract.Model, ResumeEditContract.View> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;
    DataManager appManager;
    public ResumePresenter(ResumeEditContract.Model model, ResumeEditContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        // The four fields are cleared after the base class's teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadResume() {
        // A new ResumeManager is created on every call, and the model given to the constructor
        // plays no part in this load.
        ResumeManager.create(mView.getContext()).loadResume().compose(RxUtils.applySchedulers(mView)).subscribe(new HttpObserver<Resume>() {
            @Override
            protected void onSuccess(Resume resume) throws Exception {
                mView.showResume(resume);
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetwork) throws Exception {
                // Nothing is shown on failure; the view hears of the error only through whatever
                // the handler does.
                errorHandler.getHandlerFactory().handleError(t);
            }
        });
    }
}
