package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.ResumeEditContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ResumePresenter from six providers typed by ResumeEditContract. It keeps no presenter
 * of its own, so every get() call makes a new instance.
 */
public final class ResumePresenterFactory implements Factory<ResumePresenter> {
  private final Provider<ResumeEditContract.Model> modelProvider;
  private final Provider<ResumeEditContract.View> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader2> imageLoaderProvider;
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Stores the providers without null checks. A null provider only fails later, when
   * get() reads from it.
   */
  public ResumePresenterFactory(
      Provider<ResumeEditContract.Model> modelProvider,
      Provider<ResumeEditContract.View> viewProvider,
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

  public static ResumePresenterFactory create(
      Provider<ResumeEditContract.Model> modelProvider,
      Provider<ResumeEditContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,

      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ResumePresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, dataManagerProvider);
  }

  /**
   * The constructor gets its two values first, and the four fields are set afterwards. The
   * ResumePresenter constructor therefore runs before those fields are assigned and must not use
   * them.
   */
  @Override
  public ResumePresenter get() {
    // Java evaluates the arguments left to right, so the Model provider is read before the
    // View provider.
    ResumePresenter presenter = new ResumePresenter(modelProvider.get(), viewProvider.get());
    ResumePresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    ResumePresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    ResumePresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    ResumePresenterMembersInjector.injectDataManager(presenter, dataManagerProvider.get());
    return presenter;
  }
}
