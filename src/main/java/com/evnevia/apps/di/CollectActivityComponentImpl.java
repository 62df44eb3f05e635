/*
 * Connects a CollectActivity to its presenter through a chain of providers built from a
 * CollectModule and an AppComponent. The builder gathers both inputs and build creates the
 * component, whose initialize links every provider once. App-wide objects come lazily through
 * adapters over AppComponent. The module turns the CollectModel into a JobCollectContract.Model
 * and supplies the matching view, and the presenter factory combines these with the shared
 * objects. The model, contract model, view and presenter are cached per component, so one
 * component injects the same presenter every time.
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.CollectModule;
import com.evnevia.apps.di.module.ProvideCollectModelFactory;
import com.evnevia.apps.di.module.ProvideCollectViewFactory;
import com.evnevia.apps.mvp.contract.JobCollectContract;
import com.evnevia.apps.mvp.model.CollectModel;
import com.evnevia.apps.mvp.model.CollectModelFactory;
import com.evnevia.apps.mvp.presenter.CollectPresenter;
import com.evnevia.apps.mvp.presenter.CollectPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.me.CollectActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.data.DataManager2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectActivityComponentImpl implements CollectActivityInjector {
  private ManagerProvider managerProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  /**
   * Cached by DoubleCheck, so one CollectModel exists per component. The adapter fields above do
   * not cache and ask AppComponent on each get.
   */
  private Provider<CollectModel> collectModelProvider;
  /**
   * Typed to JobCollectContract rather than the BaseContract used by the other activity
   * components, so the module's factories must produce that contract's Model and View.
   */
  private Provider<JobCollectContract.Model> collectContractModelProvider;
  private Provider<JobCollectContract.View> collectViewProvider;
  private ErrorHandlerProvider errorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private AppManagerProvider appManagerProvider;
  private Provider<CollectPresenter> collectPresenterProvider;

  /**
   * Only the builder can call this, and only once both required inputs have passed build's checks.
   */
  private CollectActivityComponentImpl(CollectActivityComponentBuilder builder) {
    initialize(builder);
  }

  public static CollectActivityComponentBuilder builder() {
    return new CollectActivityComponentBuilder();
  }

  /**
   * Each factory receives provider references, so a provider must be assigned before it is handed
   * to another factory, or that factory would keep a null. The builder's fields are consulted only
   * here, so later changes to the builder leave this component unaffected.
   */
  private void initialize(final CollectActivityComponentBuilder builder) {
    this.managerProvider = new ManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DataManager2, Gson and Application reach the model through adapters and are fetched only
    // when the model is first built.
    this.collectModelProvider = DoubleCheck.provider(CollectModelFactory.create(managerProvider, gsonProvider, applicationProvider));
    // The module adapts the cached CollectModel to JobCollectContract.Model; the extra DoubleCheck
    // keeps that to a single call per component.
    this.collectContractModelProvider = DoubleCheck.provider(ProvideCollectModelFactory.create(builder.collectModule, collectModelProvider));
    // The view takes nothing from AppComponent; it comes from the module alone.
    this.collectViewProvider = DoubleCheck.provider(ProvideCollectViewFactory.create(builder.collectModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // applicationProvider is the same instance given to the model factory. The presenter also
    // needs the error handler, image loader and DataManager besides the contract model and view.
    this.collectPresenterProvider = DoubleCheck.provider(CollectPresenterFactory.create(collectContractModelProvider, collectViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  private CollectActivity injectCollectActivity(CollectActivity instance) {
    // The first get creates the presenter together with its model and view; subsequent injections
    // on this component reuse that presenter.
    PresenterInjector.injectPresenter(instance, collectPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CollectActivity collectActivity) {
    injectCollectActivity(collectActivity);
  }

  public static final class CollectActivityComponentBuilder {
    private CollectModule collectModule;

    private AppComponent appComponent;

    private CollectActivityComponentBuilder() {
    }

    /**
     * Fails with an IllegalStateException naming the missing type when either input was never set.
     * Every call creates a separate component with its own cached presenter.
     */
    public CollectActivityInjector build() {
      if (collectModule == null) {
        throw new IllegalStateException(CollectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CollectActivityComponentImpl(this);
    }

    public CollectActivityComponentBuilder collectModule(CollectModule collectModule) {
      // A null module throws NullPointerException at once, so build's check only sees the case
      // where this setter was skipped.
      this.collectModule = Preconditions.checkNotNull(collectModule);
      return this;
    }

    public CollectActivityComponentBuilder initialize(AppComponent appComponent) {
      // Just keeps the AppComponent; nothing is wired until build runs.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls AppComponent.dataManager2 on every get without caching, converting a null result into a
   * NullPointerException with the message below. The adapters that follow use the same pattern for
   * their accessors.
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
   * Supplies DataManager, not the DataManager2 that ManagerProvider gives the model; this one goes
   * only to the presenter.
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
