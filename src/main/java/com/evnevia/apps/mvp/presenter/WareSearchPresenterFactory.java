/*
 * Makes WareSearchPresenter objects from six stored providers: a WareListContract model and view,
 * an RxErrorHandler, the Application, an ImageLoader2 and a DataManager. The constructor, reached
 * directly or through create(), only keeps the references, so the providers first run inside
 * get(). That method constructs the presenter from the model and view, then uses
 * WareSearchPresenterInjector to write the four remaining values into its fields.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.evnevia.apps.mvp.contract.WareListContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WareSearchPresenter on every get() and keeps none. Each of the six fields has get()
 * called once per build.
 */
public final class WareSearchPresenterFactory implements Factory<WareSearchPresenter> {
  private final Provider<WareListContract.Model> modelProvider;

  private final Provider<WareListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> appManagerProvider;

  public WareSearchPresenterFactory(
      Provider<WareListContract.Model> modelProvider,
      Provider<WareListContract.View> viewProvider,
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

  public static WareSearchPresenterFactory create(
      Provider<WareListContract.Model> modelProvider,
      Provider<WareListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    // The providers are stored as passed, and none is called at this point.
    return new WareSearchPresenterFactory(modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public WareSearchPresenter get() {
    // Left-to-right argument evaluation fetches the model before the view. While the constructor
    // runs, the four injected fields have not yet received their values.
    WareSearchPresenter instance =
        new WareSearchPresenter(modelProvider.get(), viewProvider.get());
    // Writes go error handler, application, image loader, data manager. An exception from any
    // provider propagates out of get(), and the partly built presenter is dropped.
    WareSearchPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WareSearchPresenterInjector.injectApplication(instance, applicationProvider.get());
    WareSearchPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WareSearchPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
