/*
 * Creates DeliverPresenter objects for Dagger. The six providers given to the constructor or to
 * create are kept, and get hands off to createPresenter. That method passes the JobDeliverContract
 * model and view to the presenter's constructor. It then sets the error handler, application,
 * image loader and data manager on its fields through DeliverPresenterInjector. No caching
 * happens, so every get returns a distinct presenter.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.JobDeliverContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeliverPresenterFactory implements Factory<DeliverPresenter> {
  /**
   * Providers are kept rather than resolved values, so no dependency is fetched until a presenter
   * is built, and then each provider is asked once.
   */
  private final Provider<JobDeliverContract.Model> modelProvider;

  private final Provider<JobDeliverContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> appManagerProvider;

  public DeliverPresenterFactory(
      Provider<JobDeliverContract.Model> modelProvider,
      Provider<JobDeliverContract.View> viewProvider,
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

  public static DeliverPresenterFactory create(
      Provider<JobDeliverContract.Model> modelProvider,
      Provider<JobDeliverContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    // Identical in effect to the constructor and checks no argument; a null provider shows up as a
    // NullPointerException only when createPresenter calls get.
    return new DeliverPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public DeliverPresenter createPresenter() {
    DeliverPresenter deliverPresenter =
        new DeliverPresenter(modelProvider.get(), viewProvider.get());
    // The four setters run only after the constructor returns, so the DeliverPresenter constructor
    // cannot use any of these fields.
    DeliverPresenterInjector.injectErrorHandler(deliverPresenter, errorHandlerProvider.get());
    DeliverPresenterInjector.injectApplication(deliverPresenter, applicationProvider.get());
    DeliverPresenterInjector.injectImageLoader(deliverPresenter, imageLoaderProvider.get());
    DeliverPresenterInjector.injectAppManager(deliverPresenter, appManagerProvider.get());
    return deliverPresenter;
  }

  @Override
  public DeliverPresenter get() {
    return createPresenter();
  }
}
