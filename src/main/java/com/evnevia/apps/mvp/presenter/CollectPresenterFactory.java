/*
 * Builds CollectPresenter objects for Dagger. The six providers passed to the constructor or to
 * create are stored, and get hands off to createPresenter. That method passes the
 * JobCollectContract model and view to the presenter's constructor. It then sets the error
 * handler, application, image loader and data manager on the presenter's fields through
 * CollectPresenterInjector. Nothing is cached, so every get returns a new presenter.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.JobCollectContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectPresenterFactory implements Factory<CollectPresenter> {
  /**
   * Providers are stored rather than values, so no dependency is fetched until a presenter is
   * built, and each provider is then asked once for that presenter.
   */
  private final Provider<JobCollectContract.Model> modelProvider;

  private final Provider<JobCollectContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> appManagerProvider;

  public CollectPresenterFactory(
      Provider<JobCollectContract.Model> modelProvider,
      Provider<JobCollectContract.View> viewProvider,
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

  public static CollectPresenterFactory create(
      Provider<JobCollectContract.Model> modelProvider,
      Provider<JobCollectContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    // Does the same as the constructor and checks no argument, so a null provider only fails, with
    // a NullPointerException, when createPresenter calls get on it.
    return new CollectPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public CollectPresenter createPresenter() {
    CollectPresenter collectPresenter =
        new CollectPresenter(modelProvider.get(), viewProvider.get());
    // These setters run after the constructor has returned, so the presenter's constructor cannot
    // rely on any of the four injected fields.
    CollectPresenterInjector.injectErrorHandler(collectPresenter, errorHandlerProvider.get());
    CollectPresenterInjector.injectApplication(collectPresenter, applicationProvider.get());
    CollectPresenterInjector.injectImageLoader(collectPresenter, imageLoaderProvider.get());
    CollectPresenterInjector.injectAppManager(collectPresenter, appManagerProvider.get());
    return collectPresenter;
  }

  @Override
  public CollectPresenter get() {
    return createPresenter();
  }
}
