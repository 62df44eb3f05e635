/*
 * Static setters that assign four dependencies directly to a HelpPresenter's fields, which must be
 * reachable from this package; HelpPresenterFactory calls them right after construction.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HelpPresenterInjector {
  public static void injectErrorHandler(
      HelpPresenter instance, RxErrorHandler errorHandler) {
    // No check is made: a null is stored as given, and a later call overwrites the value.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(HelpPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(HelpPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(HelpPresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }
}
