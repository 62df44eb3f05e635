/*
 * Writes four dependencies into fields of an already built PushWarePresenter, one static setter
 * per field; PushWarePresenterFactory calls them in declaration order right after constructing the
 * presenter.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PushWarePresenterMembersInjector {
  public static void injectErrorHandler(
      PushWarePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PushWarePresenter instance, Application application) {
    // The application is kept in mApplication; like the other setters, it assigns without checks
    // and overwrites any earlier value.
    instance.mApplication = application;
  }

  public static void injectImageLoader(PushWarePresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDataManager(PushWarePresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }
}
