package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.RegisterContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a RegisterPresenter from six providers. It keeps no presenter of its own, so every
 * get() call makes a new instance.
 */
public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final Provider<RegisterContract.Model> modelProvider;
  private final Provider<RegisterContract.View> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader2> imageLoaderProvider;
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Stores the providers without null checks. A null provider only fails later, when
   * get() reads from it.
   */
  public RegisterPresenterFactory(
      Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View> viewProvider,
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

  public static RegisterPresenterFactory create(
      Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,

      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    return new RegisterPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, dataManagerProvider);
  }

  /**
   * The constructor gets its two values first, and the four fields are set afterwards. The
   * RegisterPresenter constructor therefore runs before those fields are assigned and must not use
   * them.
   */
  @Override
  public RegisterPresenter get() {
    // Java evaluates the arguments left to right, so the model provider is read before the
    // view provider.
    RegisterPresenter presenter = new RegisterPresenter(modelProvider.get(), viewProvider.get());
    RegisterPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    RegisterPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    RegisterPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    RegisterPresenterMembersInjector.injectDataManager(presenter, dataManagerProvider.get());
    return presenter;
  }
}
