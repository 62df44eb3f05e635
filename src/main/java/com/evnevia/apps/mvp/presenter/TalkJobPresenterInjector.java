/*
 * Static helpers each assign one value straight into a TalkJobPresenter field, so those fields
 * cannot be private and must be reachable from this package. No argument is checked: null is
 * stored as given, and calling a helper twice leaves only the latest value.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TalkJobPresenterInjector {
  public static void injectApplication(TalkJobPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(TalkJobPresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(TalkJobPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectErrorHandler(TalkJobPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
