/*
 * Builds a new AboutPresenter on every call and fills in its dependencies. The presenter is
 * constructed from a model and a view. Then four more dependencies are written into it through
 * static injector helpers, in this order: error handler, application, image loader, data manager.
 * The six providers are fixed when the factory is made, so every presenter from one factory draws
 * on the same sources. Nothing is cached.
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

public final class AboutPresenterFactory implements Factory<AboutPresenter> {
  /**
   * The model and view providers feed the presenter's constructor; the other four feed field
   * injection after the presenter exists.
   */
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<BaseContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AboutPresenterFactory(Provider<BaseContract.Model> modelProvider, Provider<BaseContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader2> imageLoaderProvider, Provider<DataManager> dataManagerProvider) {

    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Gives the same result as calling the constructor with the same six providers.
   */
  public static AboutPresenterFactory create(Provider<BaseContract.Model> modelProvider, Provider<BaseContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader2> imageLoaderProvider, Provider<DataManager> dataManagerProvider) {
    return new AboutPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, dataManagerProvider);
  }

  @Override
  public AboutPresenter get() {
    // Delegates, so a caller using the factory as a Provider gets the same fully injected
    // presenter as one calling newPresenter directly.
    return newPresenter();
  }

  public AboutPresenter newPresenter() {
    // Each provider's get() runs once per presenter; whether it returns a shared or a fresh object
    // depends on that provider.
    AboutPresenter instance = new AboutPresenter(modelProvider.get(), viewProvider.get());
    // These fields are set only after the constructor returns, so the presenter's constructor
    // cannot rely on them.
    AboutPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AboutPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AboutPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AboutPresenterMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }
}
