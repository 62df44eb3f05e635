/*
 * Static setters that write four dependencies straight into a HomePresenter's fields, which must
 * be visible within this package; HomePresenterFactory calls them just after construction.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterInjector {
  public static void injectErrorHandler(
      HomePresenter instance, RxErrorHandler errorHandler) {
    // Nothing is validated: a null is kept as given, and calling again replaces the stored value.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(HomePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(HomePresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(HomePresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }
}
