/*
 * Static setters that write four dependencies straight into a JobDeliveryTabPresenter's fields,
 * which must be accessible within this package; JobDeliveryTabPresenterFactory calls them
 * immediately after construction.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JobDeliveryTabPresenterInjector {
  public static void injectErrorHandler(
      JobDeliveryTabPresenter instance, RxErrorHandler errorHandler) {
    // Nothing is checked: a null argument is stored as is, and a later call replaces the earlier
    // handler.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(JobDeliveryTabPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(JobDeliveryTabPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(JobDeliveryTabPresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }
}
