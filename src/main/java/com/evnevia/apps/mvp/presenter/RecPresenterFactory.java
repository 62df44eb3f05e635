/*
 * Creates RecPresenter instances. create keeps six providers, and get constructs a presenter from
 * the model and view values. It then passes the error handler, application, image loader and data
 * manager values to RecPresenterMembersInjector to set its fields.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.RecContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecPresenterFactory implements Factory<RecPresenter> {
  /**
   * Each provider is consulted again for every presenter built; the factory never caches a value.
   */
  private final Provider<RecContract.Model> modelProvider;

  private final Provider<RecContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> dataManagerProvider;

  public RecPresenterFactory(
      Provider<RecContract.Model> modelProvider,
      Provider<RecContract.View> viewProvider,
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

  public static RecPresenterFactory create(
      Provider<RecContract.Model> modelProvider,
      Provider<RecContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    // Providers are only stored; none is invoked until createPresenter.
    return new RecPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        dataManagerProvider);
  }

  @Override
  public RecPresenter get() {
    // Returns a fresh RecPresenter per call rather than a shared one.
    return createPresenter();
  }

  public RecPresenter createPresenter() {
    // Model is requested first, then view, by Java's left-to-right argument order.
    RecPresenter instance =
        new RecPresenter(
            modelProvider.get(),
            viewProvider.get());
    // Injection follows construction, so the constructor cannot rely on these four fields; if a
    // provider throws, the build stops and no presenter is returned.
    RecPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    RecPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    RecPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RecPresenterMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }
}
