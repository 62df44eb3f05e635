/*
 * Supplies MyRecPresenter instances. create captures six providers, and every get builds the
 * presenter from the model and view providers. It then completes the presenter by passing error
 * handler, application, image loader and data manager values to MyRecPresenterMembersInjector.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.MyRecContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyRecPresenterFactory implements Factory<MyRecPresenter> {
  /**
   * These are the constructor inputs; the four providers below are for field injection only.
   */
  private final Provider<MyRecContract.Model> modelProvider;

  private final Provider<MyRecContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> dataManagerProvider;

  public MyRecPresenterFactory(
      Provider<MyRecContract.Model> modelProvider,
      Provider<MyRecContract.View> viewProvider,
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

  public static MyRecPresenterFactory create(
      Provider<MyRecContract.Model> modelProvider,
      Provider<MyRecContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    // Holding providers rather than values defers every lookup until get is called.
    return new MyRecPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        dataManagerProvider);
  }

  @Override
  public MyRecPresenter get() {
    // Each call returns a distinct MyRecPresenter; whether its dependencies are shared depends on
    // what the providers return.
    return createPresenter();
  }

  public MyRecPresenter createPresenter() {
    // The view provider is asked only after the model provider has returned, by Java argument
    // evaluation order.
    MyRecPresenter instance =
        new MyRecPresenter(
            modelProvider.get(),
            viewProvider.get());
    // Done after construction, so the constructor runs before these fields hold the injected
    // values; if any provider throws, no presenter is returned.
    MyRecPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MyRecPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyRecPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MyRecPresenterMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }
}
