/*
 * Makes PushPresenter instances. create stores six providers, and get builds one presenter per
 * call from the model and view values. The error handler, application, image loader and data
 * manager values are then set through PushPresenterMembersInjector.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.PushContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PushPresenterFactory implements Factory<PushPresenter> {
  /**
   * Only model and view go to the constructor; the other four providers serve the injector calls.
   */
  private final Provider<PushContract.Model> modelProvider;

  private final Provider<PushContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> dataManagerProvider;

  public PushPresenterFactory(
      Provider<PushContract.Model> modelProvider,
      Provider<PushContract.View> viewProvider,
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

  public static PushPresenterFactory create(
      Provider<PushContract.Model> modelProvider,
      Provider<PushContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    // Providers are stored unread; the first lookup happens in createPresenter.
    return new PushPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        dataManagerProvider);
  }

  @Override
  public PushPresenter get() {
    // No instance is reused; every get constructs and injects a new PushPresenter.
    return createPresenter();
  }

  public PushPresenter createPresenter() {
    // Java's left-to-right argument evaluation means model is requested before view.
    PushPresenter instance =
        new PushPresenter(
            modelProvider.get(),
            viewProvider.get());
    // Fields are assigned after construction, so the constructor cannot see them; the four calls
    // run in a fixed order, and an exception from any provider means no presenter is returned.
    PushPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PushPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PushPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PushPresenterMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }
}
