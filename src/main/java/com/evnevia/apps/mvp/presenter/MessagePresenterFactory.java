/*
 * Produces MessagePresenter instances. create stores six providers, and get reads the model and
 * view providers for the constructor. It then reads the error handler, application, image loader
 * and data manager providers and injects them through MessagePresenterMembersInjector.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.MessageContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
  /**
   * Only these first two reach the constructor; the other four are applied as field values
   * afterwards.
   */
  private final Provider<MessageContract.Model> modelProvider;

  private final Provider<MessageContract.View> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader2> imageLoaderProvider;

  private final Provider<DataManager> dataManagerProvider;

  public MessagePresenterFactory(
      Provider<MessageContract.Model> modelProvider,
      Provider<MessageContract.View> viewProvider,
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

  public static MessagePresenterFactory create(
      Provider<MessageContract.Model> modelProvider,
      Provider<MessageContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader2> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    // Nothing is fetched here; the providers are only held until a presenter is requested.
    return new MessagePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        dataManagerProvider);
  }

  @Override
  public MessagePresenter get() {
    // No caching: each call constructs another MessagePresenter and queries all six providers
    // again.
    return createPresenter();
  }

  public MessagePresenter createPresenter() {
    // Java's left-to-right evaluation fixes the argument order, so model is obtained before view.
    MessagePresenter instance =
        new MessagePresenter(
            modelProvider.get(),
            viewProvider.get());
    // These four assignments follow construction, so anything the constructor does cannot use
    // them; their relative order only matters if the providers have side effects.
    MessagePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MessagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MessagePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MessagePresenterMembersInjector.injectDataManager(instance, dataManagerProvider.get());
    return instance;
  }
}
