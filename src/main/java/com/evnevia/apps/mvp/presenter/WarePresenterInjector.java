/*
 * Static setters assign one value each directly into a WarePresenter field, so those fields must
 * be visible in this package. No value is checked: null is stored as passed, and calling a setter
 * again replaces what was stored.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WarePresenterInjector {
  public static void injectApplication(WarePresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * The target field is appManager.
   */
  public static void injectAppManager(WarePresenter instance, DataManager dataManager) {
    instance.appManager = dataManager;
  }

  public static void injectImageLoader(WarePresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectErrorHandler(WarePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
