package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.SettingContract;
import com.synews.hammer.http.imageloader.ImageLoader;
import com.synews.hammer.integration.AppManager;
import com.synews.hammer.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter with no actions of its own. It only releases its references on destroy.
 */
public class SettingPresenter extends BasePresenter<SettingContract.Presenter, SettingContract.View2> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    public SettingPresenter(SettingContract.Presenter model, SettingContract.View2 view) {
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
