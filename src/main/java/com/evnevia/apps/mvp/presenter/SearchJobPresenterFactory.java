package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.JobListContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SearchJobPresenter from six providers typed by JobListContract. It keeps no presenter
 * of its own, so every get() call makes a new instance.
 */
public final class SearchJobPresenterFactory implements Factory<SearchJobPresenter> {
  private final Provider<JobListContract.Model> modelProvider;
  private final Provider<JobListContract.View> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader2> imageLoaderProvider;
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Stores the providers without null checks. A null provider only fails later, when
   * get() reads from it.
   */
  public SearchJobPresenterFactory(
      Provider<JobListContract.Model> modelProvider,
      Provider<JobListContract.View> viewProvider,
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

  public static SearchJobPresenterFactory create(
      Provider<JobListContract.Model> modelProvider,
      Provider<JobListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,

      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    return new SearchJobPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, dataManagerProvider);
  }

  /**
   * The constructor gets its two values first, and the four fields are set afterwards. The
   * SearchJobPresenter constructor therefore runs before those fields are assigned and must not
   * use them.
   */
  @Override
  public SearchJobPresenter get() {
    // Java evaluates the arguments left to right, so the Model provider is read before the
    // View provider.
    SearchJobPresenter presenter = new SearchJobPresenter(modelProvider.get(), viewProvider.get());
    SearchJobPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    SearchJobPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    SearchJobPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    SearchJobPresenterMembersInjector.injectDataManager(presenter, dataManagerProvider.get());
    return presenter;
  }
}
