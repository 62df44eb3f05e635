package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import a.a.b_2;

import com.evnevia.apps.mvp.contract.AdContract;
import com.synews.hammer.b.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new AdPresenter on each get() and caches nothing. Each of the six fields has b()
 * called once per build.
 */
public final class AdPresenterFactory implements b_2 {
  private final a_2<AdContract.Presenter> modelProvider;

  private final a_2<AdContract.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ImageLoader2> imageLoaderProvider;

  private final a_2<DataManager> appManagerProvider;

  public AdPresenterFactory(
      a_2<AdContract.Presenter> modelProvider,
      a_2<AdContract.View2> viewProvider,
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
   * Keeps the sources unchecked. A null one throws NullPointerException only when get() reaches
   * it.
   */
  public static AdPresenterFactory create(
      a_2<AdContract.Presenter> modelProvider,
      a_2<AdContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader2> imageLoaderProvider,
      a_2<DataManager> appManagerProvider) {
    return new AdPresenterFactory(modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public AdPresenter get() {
    AdPresenter instance =
        new AdPresenter(modelProvider.b(), viewProvider.b());
    // These fields are set only after the constructor finishes, so it must not use them.
    AdPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
    AdPresenterInjector.injectApplication(instance, applicationProvider.b());
    AdPresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
    AdPresenterInjector.injectAppManager(instance, appManagerProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return get();
  }
}
