/*
 * Four static setters each assign one value into an AdPresenter field by direct access, so those
 * fields must be visible within this package. Values are stored unchecked: a null goes in as
 * given, and calling a setter again replaces the earlier value.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AdPresenterInjector {
  public static void injectApplication(AdPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(AdPresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(AdPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectErrorHandler(AdPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
