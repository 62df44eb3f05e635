/*
 * Holds static setters that each write one package-private field of a JobDetailsPresenter. Each
 * setter overwrites any earlier value without checking for null. JobDetailsPresenterFactory calls
 * all four right after constructing the presenter. The fields must be non-private for these
 * assignments to compile.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Members Injector
 * has static methods that set the presenter's injected fields
 */

public final class JobDetailsPresenterInjector {
  public static void injectApplication(JobDetailsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectDataManager(JobDetailsPresenter instance, DataManager appManager) {
    // The DataManager argument is stored in the field named appManager.
    instance.appManager = appManager;
  }

  public static void injectImageLoader(JobDetailsPresenter instance, ImageLoader2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectErrorHandler(JobDetailsPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
