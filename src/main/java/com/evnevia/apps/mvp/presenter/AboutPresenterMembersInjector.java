/*
 * Sets four collaborators on an already built AboutPresenter by assigning its package-visible
 * fields directly, one static method per field, with no required order between the calls.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutPresenterMembersInjector {
  public static void injectErrorHandler(AboutPresenter instance, RxErrorHandler errorHandler) {
    // Plain assignment with no null check, so a later call simply replaces whatever was set
    // before.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AboutPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AboutPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDataManager(AboutPresenter instance, DataManager appManager) {
    instance.appManager = appManager;
  }
}
