/*
 * Builds CommunityPresenter objects for Dagger. The six providers passed to the constructor or to
 * create are retained, and get delegates to createPresenter. That method passes the BaseContract
 * model and view to the presenter's constructor. It then sets the error handler, application,
 * image loader and data manager via CommunityPresenterInjector. Nothing is cached, so every get
 * produces a new presenter.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommunityPresenterFactory implements Factory<CommunityPresenter> {
  /**
   * Holding providers instead of values defers every lookup until a presenter is built, and each
   * provider is then asked once for that presenter.
   */
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<BaseContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> appManagerProvider;

  public CommunityPresenterFactory(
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

  public static CommunityPresenterFactory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<BaseContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    // Same effect as the constructor and checks no argument; a null provider only fails, with a
    // NullPointerException, once createPresenter calls get on it.
    return new CommunityPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public CommunityPresenter createPresenter() {
    CommunityPresenter communityPresenter =
        new CommunityPresenter(modelProvider.get(), viewProvider.get());
    // Injection into fields comes after the constructor has run, so the CommunityPresenter
    // constructor cannot rely on these four fields.
    CommunityPresenterInjector.injectErrorHandler(communityPresenter, errorHandlerProvider.get());
    CommunityPresenterInjector.injectApplication(communityPresenter, applicationProvider.get());
    CommunityPresenterInjector.injectImageLoader(communityPresenter, imageLoaderProvider.get());
    CommunityPresenterInjector.injectAppManager(communityPresenter, appManagerProvider.get());
    return communityPresenter;
  }

  @Override
  public CommunityPresenter get() {
    return createPresenter();
  }
}
