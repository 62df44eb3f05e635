/*
 * Writes four fields of a RegisterPresenter after it is built; RegisterPresenterFactory.get()
 * calls these right after the constructor, in the order error handler, application, image loader,
 * data manager.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterMembersInjector {

  public static void injectApplication(RegisterPresenter instance, Application application) {
    // The field here is mApplication; each call overwrites it, null included.
    instance.mApplication = application;
  }

  public static void injectDataManager(RegisterPresenter instance, DataManager dataManager) {
    instance.appManager = dataManager;
  }

  public static void injectImageLoader(RegisterPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectErrorHandler(RegisterPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

}
