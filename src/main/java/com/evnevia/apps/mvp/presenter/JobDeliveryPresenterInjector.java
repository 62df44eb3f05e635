/*
 * Static setters that assign four dependencies directly into a JobDeliveryPresenter's fields,
 * which must be visible within this package; JobDeliveryPresenterFactory calls them right after
 * constructing the presenter.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JobDeliveryPresenterInjector {
  public static void injectErrorHandler(
      JobDeliveryPresenter instance, RxErrorHandler errorHandler) {
    // No check is made: a null argument is stored unchanged, and a second call overwrites the
    // first value.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(JobDeliveryPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(JobDeliveryPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(JobDeliveryPresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }
}
