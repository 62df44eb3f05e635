/*
 * Assembles ChangePresenter objects from six stored providers: a BaseContract model and view, an
 * RxErrorHandler, the Application, an ImageLoader2 and a DataManager. Neither create() nor the
 * constructor calls any provider, so a failing provider only fails once get() runs. get() feeds
 * the model and view to the constructor, then routes the remaining four values through
 * ChangePresenterInjector into the presenter's fields.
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
 * Builds a new ChangePresenter on every get() and keeps no instance. Each of the six fields has
 * get() called once per build.
 */
public final class ChangePresenterFactory implements Factory<ChangePresenter> {
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<BaseContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> appManagerProvider;

  public ChangePresenterFactory(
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

  public static ChangePresenterFactory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<BaseContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    return new ChangePresenterFactory(modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public ChangePresenter get() {
    // Java evaluates arguments left to right, so the model is resolved before the view. The
    // presenter exists before its four injected fields are set, so its constructor must not depend
    // on them.
    ChangePresenter instance =
        new ChangePresenter(modelProvider.get(), viewProvider.get());
    // Injection order is error handler, application, image loader, data manager. A throwing
    // provider stops the sequence, and the presenter is never returned.
    ChangePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ChangePresenterInjector.injectApplication(instance, applicationProvider.get());
    ChangePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ChangePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
