package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import a.a.b_2;

import com.evnevia.apps.mvp.contract.WebContract;
import com.synews.hammer.b.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new WebPresenter per get() and caches nothing. Each of the six fields has b() called
 * once per build.
 */
public final class WebPresenterFactory implements b_2 {
  private final a_2<WebContract.Presenter> modelProvider;

  private final a_2<WebContract.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ImageLoader2> imageLoaderProvider;

  private final a_2<DataManager> appManagerProvider;

  public WebPresenterFactory(
      a_2<WebContract.Presenter> modelProvider,
      a_2<WebContract.View2> viewProvider,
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
   * Accepts the sources without checks. A null one throws NullPointerException only once get()
   * uses it.
   */
  public static WebPresenterFactory create(
      a_2<WebContract.Presenter> modelProvider,
      a_2<WebContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader2> imageLoaderProvider,
      a_2<DataManager> appManagerProvider) {
    return new WebPresenterFactory(modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public WebPresenter get() {
    // Left-to-right evaluation reads modelProvider before viewProvider.
    WebPresenter instance = new WebPresenter(modelProvider.b(), viewProvider.b());
    // Injection follows construction, so the constructor must not use these four fields.
    WebPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
    WebPresenterInjector.injectApplication(instance, applicationProvider.b());
    WebPresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
    WebPresenterInjector.injectAppManager(instance, appManagerProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return get();
  }
}
