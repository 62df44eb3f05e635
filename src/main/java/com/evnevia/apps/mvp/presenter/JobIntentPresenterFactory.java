/*
 * Builds a new JobIntentPresenter on every call and fills in its dependencies. The presenter is
 * constructed from a BaseContract model and view. Then JobIntentPresenterInjector writes four more
 * dependencies into it, in this order: error handler, application, image loader, data manager. The
 * six providers are fixed when the factory is made and shared by every presenter it builds. No
 * instance is cached.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * its a factory of presenter, it builds the presenter and injects its fields
 */

public final class JobIntentPresenterFactory implements Factory<JobIntentPresenter> {
  /**
   * The model and view providers feed the constructor; the other four feed field injection
   * afterwards.
   */
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<BaseContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> dataManagerProvider;

  public JobIntentPresenterFactory(Provider<BaseContract.Model> modelProvider, Provider<BaseContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader2> imageLoaderProvider, Provider<DataManager> dataManagerProvider) {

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
  public static JobIntentPresenterFactory create(Provider<BaseContract.Model> modelProvider, Provider<BaseContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader2> imageLoaderProvider, Provider<DataManager> dataManagerProvider) {
    return new JobIntentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, dataManagerProvider);
  }

  @Override
  public JobIntentPresenter get() {
    // Delegates, so use as a Provider gives the same fully injected presenter as calling
    // newPresenter directly.
    return newPresenter();
  }

  public JobIntentPresenter newPresenter() {
    // Each provider's get() is called once per presenter; the provider decides whether the object
    // is shared or fresh.
    JobIntentPresenter instance = new JobIntentPresenter(modelProvider.get(), viewProvider.get());
    // Injection follows construction, so the presenter's constructor cannot use these four fields
    // yet.
    JobIntentPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    JobIntentPresenterInjector.injectApplication(instance, applicationProvider.get());
    JobIntentPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    JobIntentPresenterInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }
}
