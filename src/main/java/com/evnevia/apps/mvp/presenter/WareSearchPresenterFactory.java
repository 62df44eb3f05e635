package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import a.a.b_2;

import com.evnevia.apps.mvp.contract.WareListContract;
import com.synews.hammer.b.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WareSearchPresenter on every get() and keeps none. Each of the six fields has b()
 * called once per build.
 */
public final class WareSearchPresenterFactory implements b_2 {
  private final a_2<WareListContract.Presenter> modelProvider;

  private final a_2<WareListContract.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ImageLoader2> imageLoaderProvider;

  private final a_2<DataManager> appManagerProvider;

  public WareSearchPresenterFactory(
      a_2<WareListContract.Presenter> modelProvider,
      a_2<WareListContract.View2> viewProvider,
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
   * Passes the sources through unchecked. A null one only fails with NullPointerException inside
   * get().
   */
  public static WareSearchPresenterFactory create(
      a_2<WareListContract.Presenter> modelProvider,
      a_2<WareListContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader2> imageLoaderProvider,
      a_2<DataManager> appManagerProvider) {
    return new WareSearchPresenterFactory(modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public WareSearchPresenter get() {
    WareSearchPresenter instance =
        new WareSearchPresenter(modelProvider.b(), viewProvider.b());
    // These four are injected after the constructor returns, so the constructor cannot rely on any
    // of them.
    WareSearchPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
    WareSearchPresenterInjector.injectApplication(instance, applicationProvider.b());
    WareSearchPresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
    WareSearchPresenterInjector.injectAppManager(instance, appManagerProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return get();
  }
}
