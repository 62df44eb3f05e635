/*
 * Builds JobDeliveryTabPresenter objects for Dagger. The six providers handed to the constructor
 * or to create are kept, and get hands off to createPresenter. That method passes the
 * ObjectListContract model and view to the presenter's constructor. It then sets the error
 * handler, application, image loader and data manager on its fields via
 * JobDeliveryTabPresenterInjector. No instance is cached, so every get returns a distinct
 * presenter.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JobDeliveryTabPresenterFactory implements Factory<JobDeliveryTabPresenter> {
  /**
   * Providers are held instead of values, so each dependency is fetched only while a presenter is
   * being built, once for that presenter.
   */
  private final Provider<ObjectListContract.Model> modelProvider;

  private final Provider<ObjectListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> appManagerProvider;

  public JobDeliveryTabPresenterFactory(
      Provider<ObjectListContract.Model> modelProvider,
      Provider<ObjectListContract.View> viewProvider,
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

  public static JobDeliveryTabPresenterFactory create(
      Provider<ObjectListContract.Model> modelProvider,
      Provider<ObjectListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    // Same effect as the constructor and checks no argument; a null provider surfaces as a
    // NullPointerException only when createPresenter calls get on it.
    return new JobDeliveryTabPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public JobDeliveryTabPresenter createPresenter() {
    JobDeliveryTabPresenter jobDeliveryTabPresenter =
        new JobDeliveryTabPresenter(modelProvider.get(), viewProvider.get());
    // Field injection comes after the constructor call, so the JobDeliveryTabPresenter constructor
    // cannot depend on these four fields.
    JobDeliveryTabPresenterInjector.injectErrorHandler(jobDeliveryTabPresenter, errorHandlerProvider.get());
    JobDeliveryTabPresenterInjector.injectApplication(jobDeliveryTabPresenter, applicationProvider.get());
    JobDeliveryTabPresenterInjector.injectImageLoader(jobDeliveryTabPresenter, imageLoaderProvider.get());
    JobDeliveryTabPresenterInjector.injectAppManager(jobDeliveryTabPresenter, appManagerProvider.get());
    return jobDeliveryTabPresenter;
  }

  @Override
  public JobDeliveryTabPresenter get() {
    // Dagger's entry point; it delegates so that get and direct calls share one construction path.
    return createPresenter();
  }
}
