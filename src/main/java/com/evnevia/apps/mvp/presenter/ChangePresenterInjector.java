/*
 * Static setters store one dependency each into a ChangePresenter field through direct field
 * access, so those fields must be non-private within this package. Nothing is validated: null is
 * kept as passed, and a second call simply overwrites the first.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePresenterInjector {
  public static void injectApplication(ChangePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(ChangePresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(ChangePresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectErrorHandler(ChangePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
