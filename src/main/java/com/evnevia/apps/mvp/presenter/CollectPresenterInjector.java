/*
 * Static setters that write four dependencies straight into a CollectPresenter's fields, which
 * must be visible within this package; CollectPresenterFactory calls them right after
 * construction.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectPresenterInjector {
  public static void injectErrorHandler(
      CollectPresenter instance, RxErrorHandler errorHandler) {
    // Nothing is checked: a null argument is stored as is, and a second call overwrites the first
    // value.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CollectPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CollectPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CollectPresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }
}
