/*
 * Builds MePresenter objects. The static create wraps six providers, and each get asks them for
 * values. Model and view go to the constructor, and the other four go to
 * MePresenterMembersInjector to fill fields.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.MeContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MePresenterFactory implements Factory<MePresenter> {
  /**
   * The model and view providers feed the constructor; the remaining four feed field injection
   * after construction.
   */
  private final Provider<MeContract.Model> modelProvider;

  private final Provider<MeContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> dataManagerProvider;

  public MePresenterFactory(
      Provider<MeContract.Model> modelProvider,
      Provider<MeContract.View> viewProvider,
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

  public static MePresenterFactory create(
      Provider<MeContract.Model> modelProvider,
      Provider<MeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    // Stores the providers only; nothing is requested from them until get runs.
    return new MePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        dataManagerProvider);
  }

  @Override
  public MePresenter get() {
    // Delegates, so every get yields a fresh presenter rather than a cached one.
    return createPresenter();
  }

  public MePresenter createPresenter() {
    // Java evaluates arguments left to right, so the model provider is asked before the view
    // provider.
    MePresenter instance =
        new MePresenter(
            modelProvider.get(),
            viewProvider.get());
    // Fields are filled only after the constructor returns, so the MePresenter constructor cannot
    // see values from these four providers.
    MePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MePresenterMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }
}
