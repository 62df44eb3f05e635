/*
 * Produces TalkJobPresenter objects from six stored providers: a RecordContract model and view,
 * plus an RxErrorHandler, the Application, an ImageLoader2 and a DataManager. create() just
 * forwards to the constructor, which only keeps the references, so no provider is touched until
 * get(). Each get() constructs the presenter from the model and view, then fills its four
 * remaining fields through TalkJobPresenterInjector.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.evnevia.apps.mvp.contract.RecordContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new TalkJobPresenter on every get() and caches nothing. Each of the six fields has get()
 * called once per build.
 */
public final class TalkJobPresenterFactory implements Factory<TalkJobPresenter> {
  private final Provider<RecordContract.Model> modelProvider;

  private final Provider<RecordContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> appManagerProvider;

  public TalkJobPresenterFactory(
      Provider<RecordContract.Model> modelProvider,
      Provider<RecordContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static TalkJobPresenterFactory create(
      Provider<RecordContract.Model> modelProvider,
      Provider<RecordContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    return new TalkJobPresenterFactory(modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  @Override
  public TalkJobPresenter get() {
    // Left-to-right argument evaluation fetches the model before the view. The constructor runs
    // before any field below is written, so it sees none of the injected values.
    TalkJobPresenter instance = new TalkJobPresenter(modelProvider.get(), viewProvider.get());
    // Fields are set in the order error handler, application, image loader, data manager. If a
    // provider throws, the later fields stay unset and the exception leaves get() without the
    // presenter being returned.
    TalkJobPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TalkJobPresenterInjector.injectApplication(instance, applicationProvider.get());
    TalkJobPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TalkJobPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
