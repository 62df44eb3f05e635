package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.evnevia.apps.mvp.contract.SettingContract;
import com.synews.hammer.data.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;

import a.a.b_2;
import javax.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SettingPresenter from six providers. It keeps no presenter of its own, so every
 * createPresenter call makes a new instance.
 */
public final class SettingPresenterFactory implements b_2 {
  private final a_2<SettingContract.Presenter> viewProvider;
  private final a_2<SettingContract.View2> modelProvider;
  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;
  private final a_2<ImageLoader2> imageLoaderProvider;
  private final a_2<DataManager> dataManagerProvider;

  /**
   * Stores the providers without null checks. A null provider only fails later, when
   * createPresenter reads from it.
   */
  public SettingPresenterFactory(
      a_2<SettingContract.Presenter> viewProvider,
      a_2<SettingContract.View2> modelProvider,
      a_2<RxErrorHandler> errorHandlerProvider,

      a_2<Application> applicationProvider,
      a_2<ImageLoader2> imageLoaderProvider,
      a_2<DataManager> dataManagerProvider) {
      this.viewProvider = viewProvider;
      this.modelProvider = modelProvider;
      this.errorHandlerProvider = errorHandlerProvider;

      this.applicationProvider = applicationProvider;
      this.imageLoaderProvider = imageLoaderProvider;
      this.dataManagerProvider = dataManagerProvider;
  }

  public static SettingPresenterFactory create(
      a_2<SettingContract.Presenter> viewProvider,
      a_2<SettingContract.View2> modelProvider,
      a_2<RxErrorHandler> errorHandlerProvider,

      a_2<Application> applicationProvider,
      a_2<ImageLoader2> imageLoaderProvider,
      a_2<DataManager> dataManagerProvider) {
    return new SettingPresenterFactory(
        viewProvider, modelProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, dataManagerProvider);
  }

  /**
   * The constructor gets its two values first, and the four fields are set afterwards. The
   * SettingPresenter constructor therefore runs before those fields are assigned and must not use
   * them.
   */
  public SettingPresenter createPresenter() {
    // Java evaluates the arguments left to right, so the Presenter provider is read before the
    // View2 provider.
    SettingPresenter presenter = new SettingPresenter(viewProvider.b(), modelProvider.b());
    SettingPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.b());
    SettingPresenterMembersInjector.injectApplication(presenter, applicationProvider.b());
    SettingPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.b());
    SettingPresenterMembersInjector.injectDataManager(presenter, dataManagerProvider.b());
    return presenter;
  }

  // Provider entry point used by the injection graph.
  @Override
  public Object b() {
      return createPresenter();
  }
}
