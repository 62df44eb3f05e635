/*
 * Produces HomePresenter objects for Dagger. The six providers given to the constructor or to
 * create are kept, and get forwards to createPresenter. That method passes the BaseContract model
 * and view to the presenter's constructor. It then fills the error handler, application, image
 * loader and data manager fields via HomePresenterInjector. With no caching, every get returns a
 * fresh presenter.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  /**
   * Storing providers instead of values defers each lookup until a presenter is built, and each
   * provider is then asked once for that presenter.
   */
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<BaseContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> appManagerProvider;

  public HomePresenterFactory(
      Provider<BaseContract.Model> modelProvider,
      Provider<BaseContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static HomePresenterFactory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<BaseContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    // Equivalent to the constructor and checks no argument; a null provider fails, with a
    // NullPointerException, only when createPresenter uses it.
    return new HomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public HomePresenter createPresenter() {
    HomePresenter homePresenter =
        new HomePresenter(modelProvider.get(), viewProvider.get());
    // Field setters follow the constructor, so the HomePresenter constructor cannot rely on these
    // four fields being assigned.
    HomePresenterInjector.injectErrorHandler(homePresenter, errorHandlerProvider.get());
    HomePresenterInjector.injectApplication(homePresenter, applicationProvider.get());
    HomePresenterInjector.injectImageLoader(homePresenter, imageLoaderProvider.get());
    HomePresenterInjector.injectAppManager(homePresenter, appManagerProvider.get());
    return homePresenter;
  }

  @Override
  public HomePresenter get() {
    return createPresenter();
  }
}
