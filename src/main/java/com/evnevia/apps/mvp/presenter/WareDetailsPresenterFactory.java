/*
 * Creates WareDetailsPresenter objects from six stored providers: a WareCommentContract model and
 * view, an RxErrorHandler, the Application, an ImageLoader2 and a DataManager. The constructor and
 * the static create() only save the references, so no provider runs before get(). In get() the
 * model and view go to the presenter's constructor, and WareDetailsPresenterInjector then writes
 * the other four values into its fields.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.evnevia.apps.mvp.contract.WareCommentContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WareDetailsPresenter on every get() and keeps no instance. Each of the six fields
 * has get() called once per build.
 */
public final class WareDetailsPresenterFactory implements Factory<WareDetailsPresenter> {
  private final Provider<WareCommentContract.Model> modelProvider;

  private final Provider<WareCommentContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> appManagerProvider;

  public WareDetailsPresenterFactory(
      Provider<WareCommentContract.Model> modelProvider,
      Provider<WareCommentContract.View> viewProvider,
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

  /**
   * Gives the same result as calling the constructor directly: the providers are kept as given,
   * with no null check and no provider call.
   */
  public static WareDetailsPresenterFactory create(
      Provider<WareCommentContract.Model> modelProvider,
      Provider<WareCommentContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    return new WareDetailsPresenterFactory(modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public WareDetailsPresenter get() {
    // Arguments are evaluated left to right, so modelProvider.get() runs before viewProvider.get().
    WareDetailsPresenter instance =
        new WareDetailsPresenter(modelProvider.get(), viewProvider.get());
    // The presenter already exists here, so its constructor ran without these four values. The
    // order is error handler, application, image loader, data manager. A provider that throws ends
    // the build, and the presenter is not returned.
    WareDetailsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WareDetailsPresenterInjector.injectApplication(instance, applicationProvider.get());
    WareDetailsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WareDetailsPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
