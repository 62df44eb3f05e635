/*
 * Static setters that assign four dependencies directly to a CommentPresenter's fields, which must
 * be reachable from this package; CommentPresenterFactory calls them just after constructing the
 * presenter.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentPresenterInjector {
  public static void injectErrorHandler(
      CommentPresenter instance, RxErrorHandler errorHandler) {
    // No validation is done: a null is stored unchanged, and calling again replaces the earlier
    // value.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CommentPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CommentPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CommentPresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }
}
