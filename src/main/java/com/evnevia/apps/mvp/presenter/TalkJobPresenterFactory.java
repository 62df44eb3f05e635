package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import a.a.b_2;

import com.evnevia.apps.mvp.contract.RecordContract;
import com.synews.hammer.b.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new TalkJobPresenter on every get() and caches nothing. Each of the six fields has b()
 * called once per build.
 */
public final class TalkJobPresenterFactory implements b_2 {
  private final a_2<RecordContract.Presenter> modelProvider;

  private final a_2<RecordContract.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ImageLoader2> imageLoaderProvider;

  private final a_2<DataManager> appManagerProvider;

  public TalkJobPresenterFactory(
      a_2<RecordContract.Presenter> modelProvider,
      a_2<RecordContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader2> imageLoaderProvider,
      a_2<DataManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Takes the sources without checks. A null one only fails with NullPointerException once get()
   * reaches it.
   */
  public static TalkJobPresenterFactory create(
      a_2<RecordContract.Presenter> modelProvider,
      a_2<RecordContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader2> imageLoaderProvider,
      a_2<DataManager> appManagerProvider) {
    return new TalkJobPresenterFactory(modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public TalkJobPresenter get() {
    // Java evaluates arguments left to right, so modelProvider is read before viewProvider.
    TalkJobPresenter instance = new TalkJobPresenter(modelProvider.b(), viewProvider.b());
    // These fields are injected only after the constructor returns, so the constructor must not
    // rely on them.
    TalkJobPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
    TalkJobPresenterInjector.injectApplication(instance, applicationProvider.b());
    TalkJobPresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
    TalkJobPresenterInjector.injectAppManager(instance, appManagerProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return get();
  }
}
