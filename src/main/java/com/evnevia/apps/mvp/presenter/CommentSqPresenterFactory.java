/*
 * Produces CommentSqPresenter objects for Dagger. The six providers received by the constructor or
 * by create are stored, and get forwards to createPresenter. That method passes the
 * ObjectListContract model and view into the presenter's constructor. It then fills the error
 * handler, application, image loader and data manager fields through CommentSqPresenterInjector.
 * Because nothing is cached, each get call returns a fresh presenter.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentSqPresenterFactory implements Factory<CommentSqPresenter> {
  /**
   * Providers are stored in place of values, so each dependency is fetched only while a presenter
   * is being built, once for that presenter.
   */
  private final Provider<ObjectListContract.Model> modelProvider;

  private final Provider<ObjectListContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> appManagerProvider;

  public CommentSqPresenterFactory(
      Provider<ObjectListContract.Model> modelProvider,
      Provider<ObjectListContract.View> viewProvider,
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

  public static CommentSqPresenterFactory create(
      Provider<ObjectListContract.Model> modelProvider,
      Provider<ObjectListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    // Behaves exactly like the constructor and checks no argument; a null provider goes unnoticed
    // until createPresenter calls get on it and throws a NullPointerException.
    return new CommentSqPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public CommentSqPresenter createPresenter() {
    CommentSqPresenter commentSqPresenter =
        new CommentSqPresenter(modelProvider.get(), viewProvider.get());
    // These four assignments follow the constructor call, so the CommentSqPresenter constructor
    // must not depend on the injected fields.
    CommentSqPresenterInjector.injectErrorHandler(commentSqPresenter, errorHandlerProvider.get());
    CommentSqPresenterInjector.injectApplication(commentSqPresenter, applicationProvider.get());
    CommentSqPresenterInjector.injectImageLoader(commentSqPresenter, imageLoaderProvider.get());
    CommentSqPresenterInjector.injectAppManager(commentSqPresenter, appManagerProvider.get());
    return commentSqPresenter;
  }

  @Override
  public CommentSqPresenter get() {
    return createPresenter();
  }
}
