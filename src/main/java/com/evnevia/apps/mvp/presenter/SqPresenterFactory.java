package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an SqPresenter from six providers. It keeps no presenter of its own, so every
 * get() call makes a new instance.
 */
public final class SqPresenterFactory implements Factory<SqPresenter> {
  private final Provider<BaseContract.Model> modelProvider;
  private final Provider<BaseContract.View> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader2> imageLoaderProvider;
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Stores the providers without null checks. A null provider only fails later, when
   * get() reads from it.
   */
  public SqPresenterFactory(
      Provider<BaseContract.Model> modelProvider,
      Provider<BaseContract.View> viewProvider,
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

  public static SqPresenterFactory create(
      Provider<BaseContract.Model> modelProvider,
      Provider<BaseContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,

      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SqPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, dataManagerProvider);
  }

  /**
   * The constructor gets its two values first, and the four fields are set afterwards. The
   * SqPresenter constructor therefore runs before those fields are assigned and must not use them.
   */
  @Override
  public SqPresenter get() {
    // Java evaluates the arguments left to right, so the Model provider is read before the
    // View provider.
    SqPresenter presenter = new SqPresenter(modelProvider.get(), viewProvider.get());
    SqPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    SqPresenterInjector.injectApplication(presenter, applicationProvider.get());
    SqPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    // This factory uses SqPresenterInjector, whose setter for the DataManager is named
    // injectAppManager.
    SqPresenterInjector.injectAppManager(presenter, dataManagerProvider.get());
    return presenter;
  }
}
