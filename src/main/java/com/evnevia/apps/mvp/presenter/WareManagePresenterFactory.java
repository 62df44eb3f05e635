package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import a.a.b_2;

import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.synews.hammer.b.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WareManagePresenter for each get() and caches nothing. Each of the six fields has
 * b() called once per build.
 */
public final class WareManagePresenterFactory implements b_2 {
  private final a_2<ObjectListContract.Presenter> modelProvider;

  private final a_2<ObjectListContract.View2> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ImageLoader2> imageLoaderProvider;

  private final a_2<DataManager> appManagerProvider;

  public WareManagePresenterFactory(
      a_2<ObjectListContract.Presenter> modelProvider,
      a_2<ObjectListContract.View2> viewProvider,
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
   * Stores the sources unchecked. A null one throws NullPointerException only later, inside get().
   */
  public static WareManagePresenterFactory create(
      a_2<ObjectListContract.Presenter> modelProvider,
      a_2<ObjectListContract.View2> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader2> imageLoaderProvider,
      a_2<DataManager> appManagerProvider) {
    return new WareManagePresenterFactory(modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public WareManagePresenter get() {
    WareManagePresenter instance =
        new WareManagePresenter(modelProvider.b(), viewProvider.b());
    // These four are set after the constructor returns, so the constructor must not depend on
    // them.
    WareManagePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.b());
    WareManagePresenterInjector.injectApplication(instance, applicationProvider.b());
    WareManagePresenterInjector.injectImageLoader(instance, imageLoaderProvider.b());
    WareManagePresenterInjector.injectAppManager(instance, appManagerProvider.b());
    return instance;
  }

  @Override
  public Object b() {
    return get();
  }
}
