/*
 * Builds HelpPresenter objects for Dagger. The six providers passed to the constructor or to
 * create are stored, and get delegates to createPresenter. That method gives the BaseContract
 * model and view to the presenter's constructor. It then assigns the error handler, application,
 * image loader and data manager through HelpPresenterInjector. Nothing is cached, so each get
 * makes a new presenter.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HelpPresenterFactory implements Factory<HelpPresenter> {
  /**
   * Providers are held instead of values, so fetching waits until a presenter is built, and each
   * provider is then asked once per presenter.
   */
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<BaseContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> appManagerProvider;

  public HelpPresenterFactory(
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

  public static HelpPresenterFactory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<BaseContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    // Same as the constructor and checks no argument; a null provider fails, with a
    // NullPointerException, only inside createPresenter.
    return new HelpPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public HelpPresenter createPresenter() {
    HelpPresenter helpPresenter =
        new HelpPresenter(modelProvider.get(), viewProvider.get());
    // These setters run after construction, so the HelpPresenter constructor cannot depend on the
    // four injected fields.
    HelpPresenterInjector.injectErrorHandler(helpPresenter, errorHandlerProvider.get());
    HelpPresenterInjector.injectApplication(helpPresenter, applicationProvider.get());
    HelpPresenterInjector.injectImageLoader(helpPresenter, imageLoaderProvider.get());
    HelpPresenterInjector.injectAppManager(helpPresenter, appManagerProvider.get());
    return helpPresenter;
  }

  @Override
  public HelpPresenter get() {
    return createPresenter();
  }
}
