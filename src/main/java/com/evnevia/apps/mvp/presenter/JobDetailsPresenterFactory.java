/*
 * Builds a new JobDetailsPresenter on every call and fills in its dependencies. The presenter is
 * constructed from a JobDetailContract model and view. Then JobDetailsPresenterInjector writes
 * four more dependencies into it, in this order: error handler, application, image loader, data
 * manager. The six providers are fixed when the factory is made and shared by every presenter it
 * builds. No instance is cached.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.JobDetailContract;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * its a factory of presenter, it builds the presenter and injects its fields
 */

public final class JobDetailsPresenterFactory implements Factory<JobDetailsPresenter> {
  /**
   * The model and view providers feed the constructor; the remaining four feed field injection
   * once the presenter exists.
   */
  private final Provider<JobDetailContract.Model> modelProvider;

  private final Provider<JobDetailContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> dataManagerProvider;

  public JobDetailsPresenterFactory(Provider<JobDetailContract.Model> modelProvider, Provider<JobDetailContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader2> imageLoaderProvider, Provider<DataManager> dataManagerProvider) {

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
  public static JobDetailsPresenterFactory create(Provider<JobDetailContract.Model> modelProvider, Provider<JobDetailContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader2> imageLoaderProvider, Provider<DataManager> dataManagerProvider) {
    return new JobDetailsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, dataManagerProvider);
  }

  @Override
  public JobDetailsPresenter get() {
    // Delegates, so use as a Provider yields the same fully injected presenter as a direct
    // newPresenter call.
    return newPresenter();
  }

  public JobDetailsPresenter newPresenter() {
    // Each provider's get() is called once per presenter; whether the object is shared or fresh is
    // up to that provider.
    JobDetailsPresenter instance = new JobDetailsPresenter(modelProvider.get(), viewProvider.get());
    // Injection follows construction, so the presenter's constructor cannot use these four fields
    // yet.
    JobDetailsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    JobDetailsPresenterInjector.injectApplication(instance, applicationProvider.get());
    JobDetailsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    JobDetailsPresenterInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }
}
