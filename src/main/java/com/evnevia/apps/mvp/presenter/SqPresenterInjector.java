/*
 * Each static method writes its argument directly into the matching SqPresenter field, which must
 * be accessible from this package. The value is stored without any check: passing null stores
 * null, and repeated calls keep only the last value.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SqPresenterInjector {
  public static void injectApplication(SqPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(SqPresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(SqPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectErrorHandler(SqPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
