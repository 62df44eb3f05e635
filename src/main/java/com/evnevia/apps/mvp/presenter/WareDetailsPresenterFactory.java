package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import a.a.b_2;

import com.evnevia.apps.mvp.contract.WareCommentContract;
import com.synews.hammer.b.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WareDetailsPresenter on every get() and keeps no instance. Each of the six fields
 * has b() called once per build.
 */
public final class WareDetailsPresenterFactory implements b_2 {
  private final a_2<WareCommentContract.Presenter> modelProvider;

  private final a_2<WareCommentContract.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ImageLoader2> imageLoaderProvider;

  private final a_2<DataManager> appManagerProvider;

  public WareDetailsPresenterFactory(
      a_2<WareCommentContract.Presenter> modelProvider,
      a_2<WareCommentContract.View2> viewProvider,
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
   * Passes the sources straight through unchecked. A null one surfaces as NullPointerException
   * only when get() dereferences it.
   */
  public static WareDetailsPresenterFactory create(
      a_2<WareCommentContract.Presenter> modelProvider,
      a_2<WareCommentContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader2> imageLoaderProvider,
      a_2<DataManager> appManagerProvider) {
    return new WareDetailsPresenterFactory(modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public WareDetailsPresenter get() {
    // Arguments are evaluated left to right, so modelProvider.b() runs before viewProvider.b().
    WareDetailsPresenter instance =
        new WareDetailsPresenter(modelProvider.b(), viewProvider.b());
    // Field injection follows construction, so the constructor cannot see errorHandler,
    // application, imageLoader or appManager yet.
    WareDetailsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
    WareDetailsPresenterInjector.injectApplication(instance, applicationProvider.b());
    WareDetailsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
    WareDetailsPresenterInjector.injectAppManager(instance, appManagerProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return get();
  }
}
