/*
 * Supplies CommunityFragment with its CommunityPresenter. AppComponent services are read through
 * six thin factories, and three of them feed a cached CommunityModel. CommunityModule exposes that
 * model as BaseContract.Model and provides the BaseContract.View. The presenter is assembled from
 * those two plus the other factories. The component is created through its builder with
 * CommunityModule and AppComponent set, and inject() hands the cached presenter to the fragment.
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.CommunityModule;
import com.evnevia.apps.di.module.CommunityModuleModelFactory;
import com.evnevia.apps.di.module.CommunityViewFactory;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.CommunityModel;
import com.evnevia.apps.mvp.model.CommunityModelFactory;
import com.evnevia.apps.mvp.presenter.CommunityPresenter;
import com.evnevia.apps.mvp.presenter.CommunityPresenterFactory;
import com.evnevia.apps.mvp.ui.fragment.CommunityFragment;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.data.DataManager2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * build() returns this typed as CommunityFragmentInjector, whose inject() is overridden below.
 */
public final class CommunityComponent implements CommunityFragmentInjector {
  private ManagerFactory managerFactory;

  private GsonFactory gsonFactory;

  private ApplicationFactory applicationFactory;

  /**
   * One CommunityModel per component: DoubleCheck creates it on the first get() and returns it
   * thereafter.
   */
  private Provider<CommunityModel> communityModelProvider;

  /**
   * The model as seen through BaseContract.Model, mapped by CommunityModule.
   */
  private Provider<BaseContract.Model> repositoryProvider;

  private Provider<BaseContract.View> viewProvider;

  private ErrorHandlerFactory errorHandlerFactory;

  private ImageLoaderFactory imageLoaderFactory;

  private AppManagerFactory appManagerFactory;

  /**
   * Reused presenter: every fragment injected by this component gets the same instance.
   */
  private Provider<CommunityPresenter> presenterProvider;

  /**
   * Called only from the builder's build(), after both inputs have passed its checks.
   */
  private CommunityComponent(CommunityComponentBuilder builder) {
    initialize(builder);
  }

  public static CommunityComponentBuilder builder() {
    return new CommunityComponentBuilder();
  }

  /**
   * Assignment order follows dependencies, because a provider used before its field is set would
   * be captured as null. For example, communityModelProvider needs the three factories above it,
   * and presenterProvider needs all the others.
   */
  private void initialize(final CommunityComponentBuilder builder) {

    this.managerFactory = new ManagerFactory(builder.appComponent);

    this.gsonFactory = new GsonFactory(builder.appComponent);

    this.applicationFactory = new ApplicationFactory(builder.appComponent);

    this.communityModelProvider = DoubleCheck.provider(CommunityModelFactory.create(managerFactory, gsonFactory, applicationFactory));

    // Depends on both the module and the cached model, so it must come after
    // communityModelProvider.
    this.repositoryProvider =
        DoubleCheck.provider(
            CommunityModuleModelFactory.create(
                builder.communityModule, communityModelProvider));

    // The view depends only on the module.
    this.viewProvider =
        DoubleCheck.provider(CommunityViewFactory.create(builder.communityModule));

    this.errorHandlerFactory = new ErrorHandlerFactory(builder.appComponent);

    this.imageLoaderFactory = new ImageLoaderFactory(builder.appComponent);

    this.appManagerFactory = new AppManagerFactory(builder.appComponent);

    // The arguments follow CommunityPresenterFactory.create's order; applicationFactory here is
    // the same object the model factory got.
    this.presenterProvider =
        DoubleCheck.provider(
            CommunityPresenterFactory.create(
                repositoryProvider,
                viewProvider,
                errorHandlerFactory,
                applicationFactory,
                imageLoaderFactory,
                appManagerFactory));
  }

  /**
   * presenterProvider.get() produces the presenter on the first call and returns the cached one
   * afterwards; PresenterInjector attaches it to the fragment.
   */
  private CommunityFragment injectFragment(CommunityFragment instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CommunityFragment communityFragment) {
    injectFragment(communityFragment);
  }

  /**
   * Holds the two inputs until build(); both setters reject null and return the builder.
   */
  public static final class CommunityComponentBuilder {
    private CommunityModule communityModule;

    private AppComponent appComponent;

    private CommunityComponentBuilder() {}

    /**
     * Both inputs are required. The module is checked first, so its name appears in the error when
     * neither is set.
     */
    public CommunityFragmentInjector build() {
      if (communityModule == null) {
        throw new IllegalStateException(CommunityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CommunityComponent(this);
    }

    public CommunityComponentBuilder communityModule(CommunityModule communityModule) {
      this.communityModule = Preconditions.checkNotNull(communityModule);
      return this;
    }

    /**
     * Stores AppComponent for the nested factories; nothing in this class reads from it yet.
     */
    public CommunityComponentBuilder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * These factories store only the AppComponent and query it on every get(); caching happens only
   * in the DoubleCheck wrappers above.
   */
  private static class ManagerFactory implements Provider {
    private final AppComponent appComponent;

    ManagerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * If AppComponent yields null, a NullPointerException with the following message is thrown.
     */
    public DataManager2 provide() {
      return Preconditions.checkNotNull(
          appComponent.dataManager2(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  /**
   * Gson source for the model.
   */
  private static class GsonFactory implements Provider {
    private final AppComponent appComponent;

    GsonFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public Gson provide() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  /**
   * Shared by the model and the presenter factories.
   */
  private static class ApplicationFactory implements Provider {
    private final AppComponent appComponent;

    ApplicationFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public Application provide() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  /**
   * A presenter-only dependency, as are ImageLoaderFactory and AppManagerFactory.
   */
  private static class ErrorHandlerFactory implements Provider {
    private final AppComponent appComponent;

    ErrorHandlerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public RxErrorHandler provide() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  private static class ImageLoaderFactory implements Provider {
    private final AppComponent appComponent;

    ImageLoaderFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public ImageLoader2 provide() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }

  /**
   * DataManager for the presenter; the model instead receives DataManager2 via ManagerFactory.
   */
  private static class AppManagerFactory implements Provider {
    private final AppComponent appComponent;

    AppManagerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public DataManager provide() {
      return Preconditions.checkNotNull(
          appComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return provide();
    }
  }
}
