/*
 * Creates JobDeliveryPresenter objects for Dagger. The six providers passed to the constructor or
 * to create are stored, and get delegates to createPresenter. That method passes the BaseContract
 * model and view into the presenter's constructor. It then sets the error handler, application,
 * image loader and data manager through JobDeliveryPresenterInjector. Nothing is cached, so every
 * get produces a new, separate presenter.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JobDeliveryPresenterFactory implements Factory<JobDeliveryPresenter> {
  /**
   * Providers rather than values are kept, so no dependency is fetched until a presenter is built,
   * and each provider is then asked once for that presenter.
   */
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<BaseContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> appManagerProvider;

  public JobDeliveryPresenterFactory(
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

  public static JobDeliveryPresenterFactory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<BaseContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    // Does the same as the constructor and checks no argument; a null provider only fails, with a
    // NullPointerException, when createPresenter calls get on it.
    return new JobDeliveryPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public JobDeliveryPresenter createPresenter() {
    JobDeliveryPresenter jobDeliveryPresenter =
        new JobDeliveryPresenter(modelProvider.get(), viewProvider.get());
    // These four setters run after the constructor has returned, so the JobDeliveryPresenter
    // constructor cannot rely on any injected field.
    JobDeliveryPresenterInjector.injectErrorHandler(jobDeliveryPresenter, errorHandlerProvider.get());
    JobDeliveryPresenterInjector.injectApplication(jobDeliveryPresenter, applicationProvider.get());
    JobDeliveryPresenterInjector.injectImageLoader(jobDeliveryPresenter, imageLoaderProvider.get());
    JobDeliveryPresenterInjector.injectAppManager(jobDeliveryPresenter, appManagerProvider.get());
    return jobDeliveryPresenter;
  }

  @Override
  public JobDeliveryPresenter get() {
    return createPresenter();
  }
}
