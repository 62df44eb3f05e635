/*
 * Static setters that write four dependencies directly into a DeliverPresenter's fields, which
 * must be visible within this package; DeliverPresenterFactory calls them immediately after
 * construction.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeliverPresenterInjector {
  public static void injectErrorHandler(
      DeliverPresenter instance, RxErrorHandler errorHandler) {
    // No validation is done: a null is stored unchanged, and a second call replaces the earlier
    // value.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(DeliverPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DeliverPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DeliverPresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }
}
