/*
 * Builds PushWarePresenter objects. create records six providers, and each get calls the
 * constructor with model and view from the first two. It then completes the object by injecting
 * error handler, application, image loader and data manager values through
 * PushWarePresenterMembersInjector.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.PushWareContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PushWarePresenterFactory implements Factory<PushWarePresenter> {
  /**
   * These two supply constructor arguments; the remaining four supply fields set after
   * construction.
   */
  private final Provider<PushWareContract.Model> modelProvider;

  private final Provider<PushWareContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> dataManagerProvider;

  public PushWarePresenterFactory(
      Provider<PushWareContract.Model> modelProvider,
      Provider<PushWareContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static PushWarePresenterFactory create(
      Provider<PushWareContract.Model> modelProvider,
      Provider<PushWareContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    // Only records providers; lookups are deferred until a presenter is built.
    return new PushWarePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        dataManagerProvider);
  }

  @Override
  public PushWarePresenter get() {
    // Delegates, so both entry points behave the same, returning a new presenter per call.
    return createPresenter();
  }

  public PushWarePresenter createPresenter() {
    // Model is obtained before view, since Java evaluates arguments left to right.
    PushWarePresenter instance =
        new PushWarePresenter(
            modelProvider.get(),
            viewProvider.get());
    // Performed after the constructor returns, so these four values are unavailable inside it;
    // should a provider throw, the partly built presenter is dropped and never returned.
    PushWarePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PushWarePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PushWarePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PushWarePresenterMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }
}
