/*
 * Fills the four dependencies a ResumeEditPresenter does not get through its constructor;
 * ResumeEditPresenterFactory.get() invokes each setter once per new presenter, right after
 * construction.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ResumeEditPresenterMembersInjector {

  public static void injectApplication(ResumeEditPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectDataManager(ResumeEditPresenter instance, DataManager dataManager) {
    // Stores the DataManager under appManager; calling again overwrites the earlier instance.
    instance.appManager = dataManager;
  }

  public static void injectImageLoader(ResumeEditPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectErrorHandler(ResumeEditPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

}
