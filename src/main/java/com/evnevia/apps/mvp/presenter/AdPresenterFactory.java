/*
 * Builds AdPresenter objects from six providers: a BaseContract model and view, an RxErrorHandler,
 * the Application, an ImageLoader2 and a DataManager. The static create() and the public
 * constructor only store the providers, and nothing is resolved until get(). get() passes the
 * model and view to the presenter's constructor, then hands the other four values to
 * AdPresenterInjector, which writes them into the presenter's fields.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new AdPresenter on each get() and caches nothing. Each of the six fields has get()
 * called once per build.
 */
public final class AdPresenterFactory implements Factory<AdPresenter> {
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<BaseContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> appManagerProvider;

  public AdPresenterFactory(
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

  public static AdPresenterFactory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<BaseContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    return new AdPresenterFactory(modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public AdPresenter get() {
    // The constructor runs before any injection, so code inside it cannot rely on the four fields
    // filled in below.
    AdPresenter instance =
        new AdPresenter(modelProvider.get(), viewProvider.get());
    // Writes follow a fixed order: error handler, application, image loader, data manager. If any
    // provider throws, the partly filled presenter is discarded and the exception reaches whoever
    // called get().
    AdPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AdPresenterInjector.injectApplication(instance, applicationProvider.get());
    AdPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AdPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
