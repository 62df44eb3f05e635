/*
 * Creates CommentPresenter objects for Dagger. The six providers given to the constructor or to
 * create are kept, and get delegates to createPresenter. That method passes the CommentContract
 * model and view to the presenter's constructor. It then assigns the error handler, application,
 * image loader and data manager through CommentPresenterInjector. No instance is cached, so each
 * get call yields a separate presenter.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.CommentContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentPresenterFactory implements Factory<CommentPresenter> {
  /**
   * Providers, not values, are held, so nothing is fetched until a presenter is built, and each
   * provider is then queried once per presenter.
   */
  private final Provider<CommentContract.Model> modelProvider;

  private final Provider<CommentContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> appManagerProvider;

  public CommentPresenterFactory(
      Provider<CommentContract.Model> modelProvider,
      Provider<CommentContract.View> viewProvider,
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

  public static CommentPresenterFactory create(
      Provider<CommentContract.Model> modelProvider,
      Provider<CommentContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> appManagerProvider) {
    // Equivalent to the constructor, with no argument checks; a null provider surfaces as a
    // NullPointerException only when createPresenter calls get on it.
    return new CommentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public CommentPresenter createPresenter() {
    CommentPresenter commentPresenter =
        new CommentPresenter(modelProvider.get(), viewProvider.get());
    // Field injection happens after construction, so the CommentPresenter constructor cannot rely
    // on these four fields being set yet.
    CommentPresenterInjector.injectErrorHandler(commentPresenter, errorHandlerProvider.get());
    CommentPresenterInjector.injectApplication(commentPresenter, applicationProvider.get());
    CommentPresenterInjector.injectImageLoader(commentPresenter, imageLoaderProvider.get());
    CommentPresenterInjector.injectAppManager(commentPresenter, appManagerProvider.get());
    return commentPresenter;
  }

  @Override
  public CommentPresenter get() {
    return createPresenter();
  }
}
