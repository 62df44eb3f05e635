package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.SqContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a RegisterSqPresenter from six providers. It keeps no presenter of its own, so every
 * get() call makes a new instance.
 */
public final class RegisterSqPresenterFactory implements Factory<RegisterSqPresenter> {
  private final Provider<SqContract.Model> modelProvider;
  private final Provider<SqContract.View> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader2> imageLoaderProvider;
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Stores the providers without null checks. A null provider only fails later, when
   * get() reads from it.
   */
  public RegisterSqPresenterFactory(
      Provider<SqContract.Model> modelProvider,
      Provider<SqContract.View> viewProvider,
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

  public static RegisterSqPresenterFactory create(
      Provider<SqContract.Model> modelProvider,
      Provider<SqContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,

      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    return new RegisterSqPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, dataManagerProvider);
  }

  /**
   * The constructor gets its two values first, and the four fields are set afterwards. The
   * RegisterSqPresenter constructor therefore runs before those fields are assigned and must not
   * use them.
   */
  @Override
  public RegisterSqPresenter get() {
    // Java evaluates the arguments left to right, so the Model provider is read before the
    // View provider.
    RegisterSqPresenter presenter = new RegisterSqPresenter(modelProvider.get(), viewProvider.get());
    RegisterSqPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    RegisterSqPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    RegisterSqPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    RegisterSqPresenterMembersInjector.injectDataManager(presenter, dataManagerProvider.get());
    return presenter;
  }
}
