/*
 * Builds PushJobPresenter objects on demand. The six providers passed to create are kept. Each get
 * first constructs the presenter from model and view, then sets four further dependencies through
 * PushJobPresenterMembersInjector before returning it.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.PushJobContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PushJobPresenterFactory implements Factory<PushJobPresenter> {
  /**
   * Kept as providers, not values, so each build queries them afresh.
   */
  private final Provider<PushJobContract.Model> modelProvider;

  private final Provider<PushJobContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> dataManagerProvider;

  public PushJobPresenterFactory(
      Provider<PushJobContract.Model> modelProvider,
      Provider<PushJobContract.View> viewProvider,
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

  public static PushJobPresenterFactory create(
      Provider<PushJobContract.Model> modelProvider,
      Provider<PushJobContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    // A plain wrapper around the constructor; no provider is called here.
    return new PushJobPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        dataManagerProvider);
  }

  @Override
  public PushJobPresenter get() {
    // Always forwards to createPresenter, which allocates a new PushJobPresenter each time.
    return createPresenter();
  }

  public PushJobPresenter createPresenter() {
    // The model provider is called before the view provider because Java evaluates arguments left
    // to right.
    PushJobPresenter instance =
        new PushJobPresenter(
            modelProvider.get(),
            viewProvider.get());
    // Runs after the constructor, so the four injected fields are not yet set while it executes; a
    // throwing provider aborts the build and nothing is returned.
    PushJobPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PushJobPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PushJobPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PushJobPresenterMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }
}
