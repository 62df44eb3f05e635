/*
 * Gives an already constructed PushJobPresenter its error handler, application, image loader and
 * data manager by writing the fields directly, one static method per dependency, called by
 * PushJobPresenterFactory after construction.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PushJobPresenterMembersInjector {
  public static void injectErrorHandler(
      PushJobPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PushJobPresenter instance, Application application) {
    // The application goes to mApplication; values are stored unchecked, and later calls overwrite
    // them.
    instance.mApplication = application;
  }

  public static void injectImageLoader(PushJobPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDataManager(PushJobPresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }
}
