/*
 * Static setters that place four dependencies straight into a CommunityPresenter's fields, which
 * must be accessible within this package; CommunityPresenterFactory calls them right after
 * construction.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommunityPresenterInjector {
  public static void injectErrorHandler(
      CommunityPresenter instance, RxErrorHandler errorHandler) {
    // Nothing is checked: a null argument is stored as is, and repeating the call overwrites the
    // first value.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CommunityPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CommunityPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CommunityPresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }
}
