/*
 * Creates WarePresenter objects from six stored providers: a HomeContract model and view, an
 * RxErrorHandler, the Application, an ImageLoader2 and a DataManager. create() hands the providers
 * to the constructor, which only stores them, so nothing is fetched before get(). get() builds the
 * presenter from the model and view, then fills its four other fields through
 * WarePresenterInjector.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.evnevia.apps.mvp.contract.HomeContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes a new WarePresenter per get() and keeps no instance. Each of the six fields has get() called
 * once per build.
 */
public final class WarePresenterFactory implements Factory<WarePresenter> {
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> appManagerProvider;

  public WarePresenterFactory(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> viewProvider,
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

  public static WarePresenterFactory create(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    return new WarePresenterFactory(modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public WarePresenter get() {
    // Left-to-right evaluation fetches the model before the view. The constructor runs before the
    // writes below, so it cannot use the injected fields.
    WarePresenter instance = new WarePresenter(modelProvider.get(), viewProvider.get());
    // The write order is error handler, application, image loader, data manager. If a provider
    // throws partway, get() exits with that exception, and the presenter is not handed out.
    WarePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WarePresenterInjector.injectApplication(instance, applicationProvider.get());
    WarePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WarePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
