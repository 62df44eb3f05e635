/*
 * Static setters that write four dependencies directly into a CommentSqPresenter's fields, which
 * must be visible in this package; CommentSqPresenterFactory invokes them right after
 * construction.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentSqPresenterInjector {
  public static void injectErrorHandler(
      CommentSqPresenter instance, RxErrorHandler errorHandler) {
    // There is no check here: a null is kept as given, and a later call overwrites the stored
    // handler.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CommentSqPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CommentSqPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CommentSqPresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }
}
