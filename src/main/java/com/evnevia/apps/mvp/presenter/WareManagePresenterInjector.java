/*
 * Static setters, one per dependency, assign straight into WareManagePresenter fields, so those
 * fields must be accessible from this package. Arguments are stored without checks: null passes
 * through, and a repeated call overwrites. The factory's appManagerProvider value arrives here
 * under the parameter name dataManager.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WareManagePresenterInjector {
  public static void injectApplication(WareManagePresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Writes the presenter's appManager field.
   */
  public static void injectAppManager(WareManagePresenter instance, DataManager dataManager) {
    instance.appManager = dataManager;
  }

  public static void injectImageLoader(WareManagePresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectErrorHandler(WareManagePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
