/*
 * Builds WebPresenter objects from six stored providers: a BaseContract model and view, an
 * RxErrorHandler, the Application, an ImageLoader2 and a DataManager. create() forwards to the
 * constructor, which stores the references without calling them. get() resolves the model and view
 * for the presenter's constructor, then passes the remaining four values through
 * WebPresenterInjector into the presenter's fields.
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
 * Creates a new WebPresenter per get() and caches nothing. Each of the six fields has get() called
 * once per build.
 */
public final class WebPresenterFactory implements Factory<WebPresenter> {
  private final Provider<BaseContract.Model> modelProvider;

  private final Provider<BaseContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> appManagerProvider;

  public WebPresenterFactory(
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

  public static WebPresenterFactory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<BaseContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    return new WebPresenterFactory(modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public WebPresenter get() {
    // Left-to-right evaluation requests the view only after the model. The constructor runs before
    // any of the four fields below is set.
    WebPresenter instance = new WebPresenter(modelProvider.get(), viewProvider.get());
    // The order of writes is error handler, application, image loader, data manager. A throwing
    // provider stops the build, and get() returns no presenter.
    WebPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WebPresenterInjector.injectApplication(instance, applicationProvider.get());
    WebPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WebPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
