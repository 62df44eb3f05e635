/*
 * Wires the dependencies that give an AdActivity its presenter. The builder collects an AdModule
 * and an AppComponent, and build then creates the component, whose initialize assembles a provider
 * chain once. Adapters pull app-wide objects from AppComponent on demand, the module supplies the
 * contract model and view, and the presenter factory combines them. The model, contract model,
 * view and presenter are memoised per component, so one component always injects the same
 * presenter no matter how often inject runs.
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.AdModule;
import com.evnevia.apps.di.module.ProvideAdModelFactory;
import com.evnevia.apps.di.module.ProvideAdViewFactory;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.AdModel;
import com.evnevia.apps.mvp.model.AdModelFactory;
import com.evnevia.apps.mvp.presenter.AdPresenter;
import com.evnevia.apps.mvp.presenter.AdPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.AdActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.data.DataManager2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AdActivityComponentImpl implements AdActivityInjector {
  private ManagerProvider managerProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  /**
   * Wrapped in DoubleCheck, so a single AdModel is created on first request and kept. The plain
   * adapter fields do not cache and query AppComponent on each call.
   */
  private Provider<AdModel> adModelProvider;
  private Provider<BaseContract.Model> adContractModelProvider;
  private Provider<BaseContract.View> adViewProvider;
  private ErrorHandlerProvider errorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private AppManagerProvider appManagerProvider;
  private Provider<AdPresenter> adPresenterProvider;

  /**
   * Reachable only through the builder, whose build checks both inputs before this runs.
   */
  private AdActivityComponentImpl(AdActivityComponentBuilder builder) {
    initialize(builder);
  }

  public static AdActivityComponentBuilder builder() {
    return new AdActivityComponentBuilder();
  }

  /**
   * Each factory stores the provider references it is given, so every provider must be assigned
   * before it is passed along; reordering could give a factory a null provider. The builder's
   * fields are copied into providers only here, during build.
   */
  private void initialize(final AdActivityComponentBuilder builder) {
    this.managerProvider = new ManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The AdModel factory takes DataManager2, Gson and Application; none is fetched until the
    // model is first needed.
    this.adModelProvider = DoubleCheck.provider(AdModelFactory.create(managerProvider, gsonProvider, applicationProvider));
    // The module adapts the cached AdModel to BaseContract.Model; the outer DoubleCheck makes that
    // adaptation happen at most once per component.
    this.adContractModelProvider = DoubleCheck.provider(ProvideAdModelFactory.create(builder.adModule, adModelProvider));
    // The view comes from the module alone, with no input from AppComponent.
    this.adViewProvider = DoubleCheck.provider(ProvideAdViewFactory.create(builder.adModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The same applicationProvider instance feeds both this factory and the model factory. The
    // presenter depends on the contract model and view plus error handler, application, image
    // loader and DataManager.
    this.adPresenterProvider = DoubleCheck.provider(AdPresenterFactory.create(adContractModelProvider, adViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  private AdActivity injectAdActivity(AdActivity instance) {
    // The first get constructs the presenter and, through it, the model and view; later injections
    // on this component receive that same presenter.
    PresenterInjector.injectPresenter(instance, adPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AdActivity adActivity) {
    injectAdActivity(adActivity);
  }

  public static final class AdActivityComponentBuilder {
    private AdModule adModule;

    private AppComponent appComponent;

    private AdActivityComponentBuilder() {
    }

    /**
     * A missing module or AppComponent ends here with an IllegalStateException naming the unset
     * type. Each successful call yields an independent component with separate caches.
     */
    public AdActivityInjector build() {
      if (adModule == null) {
        throw new IllegalStateException(AdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AdActivityComponentImpl(this);
    }

    public AdActivityComponentBuilder adModule(AdModule adModule) {
      // A null argument throws NullPointerException immediately, so build's null checks only
      // detect a setter that was skipped.
      this.adModule = Preconditions.checkNotNull(adModule);
      return this;
    }

    public AdActivityComponentBuilder initialize(AppComponent appComponent) {
      // Just stores the AppComponent; the providers are built later, inside build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls AppComponent.dataManager2 on every get rather than caching it, and turns a null result
   * into a NullPointerException with the message below. The adapters after it work the same way
   * for their own types.
   */
  private static class ManagerProvider implements Provider<DataManager2> {
    private final AppComponent component;

    ManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DataManager2 get() {
      return Preconditions.checkNotNull(component.dataManager2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader2> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader2 get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies DataManager, distinct from the DataManager2 given to the model; only the presenter
   * receives this one.
   */
  private static class AppManagerProvider implements Provider<DataManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(component.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
