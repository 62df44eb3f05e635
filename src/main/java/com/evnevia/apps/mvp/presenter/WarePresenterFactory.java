package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import a.a.b_2;

import com.evnevia.apps.mvp.contract.HomeContract;
import com.synews.hammer.b.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes a new WarePresenter per get() and keeps no instance. Each of the six fields has b() called
 * once per build.
 */
public final class WarePresenterFactory implements b_2 {
  private final a_2<HomeContract.Presenter> modelProvider;

  private final a_2<HomeContract.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ImageLoader2> imageLoaderProvider;

  private final a_2<DataManager> appManagerProvider;

  public WarePresenterFactory(
      a_2<HomeContract.Presenter> modelProvider,
      a_2<HomeContract.View2> viewProvider,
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
   * Accepts the sources unchecked. A null one fails with NullPointerException only when get() uses
   * it.
   */
  public static WarePresenterFactory create(
      a_2<HomeContract.Presenter> modelProvider,
      a_2<HomeContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader2> imageLoaderProvider,
      a_2<DataManager> appManagerProvider) {
    return new WarePresenterFactory(modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public WarePresenter get() {
    // Arguments evaluate left to right, so modelProvider is read first.
    WarePresenter instance = new WarePresenter(modelProvider.b(), viewProvider.b());
    // Injection happens after construction, so the constructor cannot use these four fields.
    WarePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
    WarePresenterInjector.injectApplication(instance, applicationProvider.b());
    WarePresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
    WarePresenterInjector.injectAppManager(instance, appManagerProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return get();
  }
}
