/*
 * Holds the four injected dependencies for a presenter over the base model and view, and makes no
 * requests of its own. onDestroy runs the base teardown and then clears those four references.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WebPresenter extends BasePresenter<BaseContract.Model, BaseContract.View> {
    /**
     * These fields are package-private, so code in the same package can assign them.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;
    DataManager appManager;

    public WebPresenter(BaseContract.Model model,
                            BaseContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
