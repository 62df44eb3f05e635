package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.SearchContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ResetPasswordPresenter from six providers typed by SearchContract. It keeps no
 * presenter of its own, so every get() call makes a new instance.
 */
public final class ResetPasswordPresenterFactory implements Factory<ResetPasswordPresenter> {
  private final Provider<SearchContract.Model> modelProvider;
  private final Provider<SearchContract.View> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader2> imageLoaderProvider;
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Stores the providers without null checks. A null provider only fails later, when
   * get() reads from it.
   */
  public ResetPasswordPresenterFactory(
      Provider<SearchContract.Model> modelProvider,
      Provider<SearchContract.View> viewProvider,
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

  public static ResetPasswordPresenterFactory create(
      Provider<SearchContract.Model> modelProvider,
      Provider<SearchContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,

      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ResetPasswordPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, dataManagerProvider);
  }

  /**
   * The constructor gets its two values first, and the four fields are set afterwards. The
   * ResetPasswordPresenter constructor therefore runs before those fields are assigned and must
   * not use them.
   */
  @Override
  public ResetPasswordPresenter get() {
    // Java evaluates the arguments left to right, so the model provider is read before the
    // view provider.
    ResetPasswordPresenter presenter = new ResetPasswordPresenter(modelProvider.get(), viewProvider.get());
    ResetPasswordPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    ResetPasswordPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    ResetPasswordPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    ResetPasswordPresenterMembersInjector.injectDataManager(presenter, dataManagerProvider.get());
    return presenter;
  }
}
