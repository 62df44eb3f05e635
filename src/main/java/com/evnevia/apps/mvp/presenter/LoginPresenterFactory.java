/*
 * Builds a new LoginPresenter on every call and fills in its dependencies. The presenter is
 * constructed from a LoginContract model and view. Then LoginPresenterInjector writes four more
 * dependencies into it, in this order: error handler, application, image loader, data manager. The
 * six providers are fixed when the factory is made and shared by every presenter it builds. No
 * instance is cached.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.LoginContract;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * its a factory of presenter, it builds the presenter and injects its fields
 */

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * The model and view providers feed the constructor; the remaining four feed field injection
   * once the presenter exists.
   */
  private final Provider<LoginContract.Model> modelProvider;

  private final Provider<LoginContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> dataManagerProvider;

  public LoginPresenterFactory(Provider<LoginContract.Model> modelProvider, Provider<LoginContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader2> imageLoaderProvider, Provider<DataManager> dataManagerProvider) {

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
  public static LoginPresenterFactory create(Provider<LoginContract.Model> modelProvider, Provider<LoginContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader2> imageLoaderProvider, Provider<DataManager> dataManagerProvider) {
    return new LoginPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, dataManagerProvider);
  }

  @Override
  public LoginPresenter get() {
    // Delegates, so use as a Provider yields the same fully injected presenter as a direct
    // newPresenter call.
    return newPresenter();
  }

  public LoginPresenter newPresenter() {
    // Each provider's get() is called once per presenter; whether the object is shared or fresh is
    // up to that provider.
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), viewProvider.get());
    // Injection follows construction, so the presenter's constructor cannot use these four fields
    // yet.
    LoginPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LoginPresenterInjector.injectApplication(instance, applicationProvider.get());
    LoginPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LoginPresenterInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }
}
