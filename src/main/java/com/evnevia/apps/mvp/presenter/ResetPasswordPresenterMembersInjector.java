/*
 * Assigns the error handler, application, image loader and data manager to a
 * ResetPasswordPresenter; ResetPasswordPresenterFactory.get() calls these after constructing it
 * from the model and view.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ResetPasswordPresenterMembersInjector {

  public static void injectApplication(ResetPasswordPresenter instance, Application application) {
    // These direct writes need the fields to be visible within this package.
    instance.application = application;
  }

  public static void injectDataManager(ResetPasswordPresenter instance, DataManager dataManager) {
    instance.appManager = dataManager;
  }

  public static void injectImageLoader(ResetPasswordPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectErrorHandler(ResetPasswordPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

}
