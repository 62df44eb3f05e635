/*
 * Creates ModifyInfoPresenter objects in two stages. The constructor receives the model and view
 * from their providers, and then four more provider values are written into fields via
 * ModifyInfoPresenterMembersInjector. The static create and the public constructor both just
 * record the six providers.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.ModifyInfoContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyInfoPresenterFactory implements Factory<ModifyInfoPresenter> {
  /**
   * Six providers are held for the factory's lifetime, and each is consulted again on every build.
   */
  private final Provider<ModifyInfoContract.Model> modelProvider;

  private final Provider<ModifyInfoContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ModifyInfoPresenterFactory(
      Provider<ModifyInfoContract.Model> modelProvider,
      Provider<ModifyInfoContract.View> viewProvider,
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

  public static ModifyInfoPresenterFactory create(
      Provider<ModifyInfoContract.Model> modelProvider,
      Provider<ModifyInfoContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ModifyInfoPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        dataManagerProvider);
  }

  @Override
  public ModifyInfoPresenter get() {
    // get and createPresenter are interchangeable; both return a newly allocated presenter per
    // call.
    return createPresenter();
  }

  public ModifyInfoPresenter createPresenter() {
    // Model is fetched first, then view, following Java's left-to-right argument evaluation.
    ModifyInfoPresenter instance =
        new ModifyInfoPresenter(
            modelProvider.get(),
            viewProvider.get());
    // Injection happens after the constructor returns, so values from these four providers are
    // absent while the constructor runs; a provider that throws here leaves a partly built
    // instance that is never returned.
    ModifyInfoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ModifyInfoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ModifyInfoPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ModifyInfoPresenterMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }
}
