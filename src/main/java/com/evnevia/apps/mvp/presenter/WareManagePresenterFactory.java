/*
 * Builds WareManagePresenter objects from six stored providers: an ObjectListContract model and
 * view, an RxErrorHandler, the Application, an ImageLoader2 and a DataManager. The providers are
 * stored in the constructor, which create() forwards to, and are first called in get(). There the
 * model and view are passed to the presenter's constructor, after which
 * WareManagePresenterInjector writes the other four values into its fields.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WareManagePresenter for each get() and caches nothing. Each of the six fields has
 * get() called once per build.
 */
public final class WareManagePresenterFactory implements Factory<WareManagePresenter> {
  private final Provider<ObjectListContract.Model> modelProvider;

  private final Provider<ObjectListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> appManagerProvider;

  public WareManagePresenterFactory(
      Provider<ObjectListContract.Model> modelProvider,
      Provider<ObjectListContract.View> viewProvider,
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

  public static WareManagePresenterFactory create(
      Provider<ObjectListContract.Model> modelProvider,
      Provider<ObjectListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    // No provider is called here, and the six references are stored unchanged.
    return new WareManagePresenterFactory(modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public WareManagePresenter get() {
    // Java evaluates arguments left to right, so the model provider is asked before the view
    // provider. The injected fields are still unset while this constructor runs.
    WareManagePresenter instance =
        new WareManagePresenter(modelProvider.get(), viewProvider.get());
    // Injection goes error handler, application, image loader, data manager. An exception from any
    // provider aborts the build, leaving the caller of get() with no presenter.
    WareManagePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WareManagePresenterInjector.injectApplication(instance, applicationProvider.get());
    WareManagePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WareManagePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
