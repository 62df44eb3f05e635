/*
 * Holds static setters that each write one non-private field of a LoginPresenter. Each setter
 * overwrites any earlier value without checking for null. LoginPresenterFactory calls all four
 * right after constructing the presenter.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Members Injector
 * has static methods that set the presenter's injected fields
 */

public final class LoginPresenterInjector {
  public static void injectApplication(LoginPresenter instance, Application application) {
    // The application goes into mApplication, unlike the other presenters' injectors, which write
    // a field named application.
    instance.mApplication = application;
  }

  public static void injectDataManager(LoginPresenter instance, DataManager appManager) {
    // The DataManager argument is stored in the field named appManager.
    instance.appManager = appManager;
  }

  public static void injectImageLoader(LoginPresenter instance, ImageLoader2 loader) {
    instance.imageLoader = loader;
  }

  public static void injectErrorHandler(LoginPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
