/*
 * Static setters store each dependency directly into a WareSearchPresenter field, so those fields
 * must be non-private and reachable from this package. Values are stored unchecked, null included,
 * and a second call overwrites the first. The factory's appManagerProvider value comes in here as
 * dataManager.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WareSearchPresenterInjector {
  public static void injectApplication(WareSearchPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Writes the presenter's appManager field.
   */
  public static void injectAppManager(WareSearchPresenter instance, DataManager dataManager) {
    instance.appManager = dataManager;
  }

  public static void injectImageLoader(WareSearchPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectErrorHandler(WareSearchPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
