package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import a.a.b_2;

import com.evnevia.apps.mvp.contract.ChangeContract;
import com.synews.hammer.b.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ChangePresenter on every get() and keeps no instance. Each of the six fields has
 * b() called once per build.
 */
public final class ChangePresenterFactory implements b_2 {
  private final a_2<ChangeContract.Presenter> modelProvider;

  private final a_2<ChangeContract.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ImageLoader2> imageLoaderProvider;

  private final a_2<DataManager> appManagerProvider;

  public ChangePresenterFactory(
      a_2<ChangeContract.Presenter> modelProvider,
      a_2<ChangeContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader2> imageLoaderProvider,
      a_2<DataManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Stores the sources unchecked. A null one surfaces as NullPointerException only when get()
   * dereferences it.
   */
  public static ChangePresenterFactory create(
      a_2<ChangeContract.Presenter> modelProvider,
      a_2<ChangeContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader2> imageLoaderProvider,
      a_2<DataManager> appManagerProvider) {
    return new ChangePresenterFactory(modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public ChangePresenter get() {
    ChangePresenter instance =
        new ChangePresenter(modelProvider.b(), viewProvider.b());
    // These fields are set after the constructor returns, so the constructor cannot use
    // errorHandler, application, imageLoader or appManager.
    ChangePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
    ChangePresenterInjector.injectApplication(instance, applicationProvider.b());
    ChangePresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
    ChangePresenterInjector.injectAppManager(instance, appManagerProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return get();
  }
}
