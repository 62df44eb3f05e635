package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.b.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns WareSearchPresenter fields after construction, with no null check. Repeat calls
 * overwrite.
 */
public final class WareSearchPresenterInjector {
  public static void injectApplication(WareSearchPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Writes dataManager despite the method name, so renames must keep both sides matching.
   */
  public static void injectAppManager(WareSearchPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectImageLoader(WareSearchPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectErrorHandler(WareSearchPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
