/*
 * Static setters write one dependency each straight into a WareDetailsPresenter field, which must
 * therefore be reachable from this package. Each call stores its argument unchecked, null
 * included, and a later call on the same presenter replaces the value set before.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WareDetailsPresenterInjector {
  public static void injectApplication(WareDetailsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(WareDetailsPresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(WareDetailsPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectErrorHandler(WareDetailsPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
