/*
 * Writes four collaborators onto the fields of an existing ModifyInfoPresenter, one static method
 * each; ModifyInfoPresenterFactory calls all four straight after constructing the presenter, in
 * the order declared here.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyInfoPresenterMembersInjector {
  public static void injectErrorHandler(
      ModifyInfoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ModifyInfoPresenter instance, Application application) {
    // The target field is mApplication; the argument is stored as given, even if null.
    instance.mApplication = application;
  }

  public static void injectImageLoader(ModifyInfoPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDataManager(ModifyInfoPresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }
}
