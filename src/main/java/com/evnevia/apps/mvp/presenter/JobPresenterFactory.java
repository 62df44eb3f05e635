/*
 * Builds a new JobPresenter on every call and fills in its dependencies. The presenter is
 * constructed from a HomeJobContract model and view. Then JobPresenterInjector writes four more
 * dependencies into it, in this order: error handler, application, image loader, data manager. The
 * six providers are fixed when the factory is made and shared by every presenter it builds. No
 * instance is cached.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.HomeJobContract;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * its a factory of presenter, it builds the presenter and injects its fields
 */

public final class JobPresenterFactory implements Factory<JobPresenter> {
  /**
   * The model and view providers feed the constructor; the other four feed field injection
   * afterwards.
   */
  private final Provider<HomeJobContract.Model> modelProvider;

  private final Provider<HomeJobContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> dataManagerProvider;

  public JobPresenterFactory(Provider<HomeJobContract.Model> modelProvider, Provider<HomeJobContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader2> imageLoaderProvider, Provider<DataManager> dataManagerProvider) {

    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Gives the same result as the constructor called with the same six providers.
   */
  public static JobPresenterFactory create(Provider<HomeJobContract.Model> modelProvider, Provider<HomeJobContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader2> imageLoaderProvider, Provider<DataManager> dataManagerProvider) {
    return new JobPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, dataManagerProvider);
  }

  @Override
  public JobPresenter get() {
    // Delegates, so use as a Provider gives the same fully injected presenter as calling
    // newPresenter directly.
    return newPresenter();
  }

  public JobPresenter newPresenter() {
    // Each provider's get() is called once per presenter; the provider decides whether the object
    // is shared or fresh.
    JobPresenter instance = new JobPresenter(modelProvider.get(), viewProvider.get());
    // Injection follows construction, so the presenter's constructor cannot use these four fields
    // yet.
    JobPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    JobPresenterInjector.injectApplication(instance, applicationProvider.get());
    JobPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    JobPresenterInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }
}
