package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.ResumeContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a ResumeSqPresenter from six providers typed by ResumeContract. It keeps no presenter of
 * its own, so every get() call makes a new instance.
 */
public final class ResumeSqPresenterFactory implements Factory<ResumeSqPresenter> {
  private final Provider<ResumeContract.Model> modelProvider;
  private final Provider<ResumeContract.View> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader2> imageLoaderProvider;
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Stores the providers without null checks. A null provider only fails later, when
   * get() reads from it.
   */
  public ResumeSqPresenterFactory(
      Provider<ResumeContract.Model> modelProvider,
      Provider<ResumeContract.View> viewProvider,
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

  public static ResumeSqPresenterFactory create(
      Provider<ResumeContract.Model> modelProvider,
      Provider<ResumeContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,

      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ResumeSqPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, dataManagerProvider);
  }

  /**
   * The constructor gets its two values first, and the four fields are set afterwards. The
   * ResumeSqPresenter constructor therefore runs before those fields are assigned and must not use
   * them.
   */
  @Override
  public ResumeSqPresenter get() {
    // Java evaluates the arguments left to right, so the Model provider is read before the
    // View provider.
    ResumeSqPresenter presenter = new ResumeSqPresenter(modelProvider.get(), viewProvider.get());
    ResumeSqPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    ResumeSqPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    ResumeSqPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    ResumeSqPresenterMembersInjector.injectDataManager(presenter, dataManagerProvider.get());
    return presenter;
  }
}
