/*
 * Static setters put one value each directly into a WebPresenter field, so that field must be
 * accessible from this package for these assignments to compile. Nothing is checked: null is
 * stored unchanged, and a later call on the same presenter replaces the earlier value.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebPresenterInjector {
  public static void injectApplication(WebPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * The field written is appManager, so keep both names in step on renames.
   */
  public static void injectAppManager(WebPresenter instance, DataManager dataManager) {
    instance.appManager = dataManager;
  }

  public static void injectImageLoader(WebPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectErrorHandler(WebPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
