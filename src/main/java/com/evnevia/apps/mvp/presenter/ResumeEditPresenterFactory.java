package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.ResumeUploadContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ResumeEditPresenter from six providers typed by ResumeUploadContract. It keeps no
 * presenter of its own, so every get() call makes a new instance.
 */
public final class ResumeEditPresenterFactory implements Factory<ResumeEditPresenter> {
  private final Provider<ResumeUploadContract.Model> modelProvider;
  private final Provider<ResumeUploadContract.View> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader2> imageLoaderProvider;
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Stores the providers without null checks. A null provider only fails later, when
   * get() reads from it.
   */
  public ResumeEditPresenterFactory(
      Provider<ResumeUploadContract.Model> modelProvider,
      Provider<ResumeUploadContract.View> viewProvider,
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

  public static ResumeEditPresenterFactory create(
      Provider<ResumeUploadContract.Model> modelProvider,
      Provider<ResumeUploadContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,

      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ResumeEditPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, dataManagerProvider);
  }

  /**
   * The constructor gets its two values first, and the four fields are set afterwards. The
   * ResumeEditPresenter constructor therefore runs before those fields are assigned and must not
   * use them.
   */
  @Override
  public ResumeEditPresenter get() {
    // Java evaluates the arguments left to right, so the Model provider is read before the
    // View provider.
    ResumeEditPresenter presenter = new ResumeEditPresenter(modelProvider.get(), viewProvider.get());
    ResumeEditPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    ResumeEditPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    ResumeEditPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    ResumeEditPresenterMembersInjector.injectDataManager(presenter, dataManagerProvider.get());
    return presenter;
  }
}
