/*
 * Assembles the dependencies needed to inject a presenter into a ChangeActivity. Callers obtain a
 * builder, provide a ChangeModule and an AppComponent, and call build. The constructor's
 * initialize then links the providers once: adapters read app-wide objects from AppComponent
 * lazily, the module yields the contract model and view, and all of them flow into the presenter
 * factory. The model, contract model, view and presenter are each cached per component, so every
 * inject through one component delivers the same presenter.
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.ChangeModule;
import com.evnevia.apps.di.module.ProvideChangeModelFactory;
import com.evnevia.apps.di.module.ProvideChangeViewFactory;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.ChangeModel;
import com.evnevia.apps.mvp.model.ChangeModelFactory;
import com.evnevia.apps.mvp.presenter.ChangePresenter;
import com.evnevia.apps.mvp.presenter.ChangePresenterFactory;
import com.evnevia.apps.mvp.ui.activity.ChangeActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.data.DataManager2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangeActivityComponentImpl implements ChangeActivityInjector {
  private ManagerProvider managerProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  /**
   * DoubleCheck memoises the ChangeModel for this component. Contrast the adapter fields, which
   * forward to AppComponent each time they are asked.
   */
  private Provider<ChangeModel> changeModelProvider;
  /**
   * The provide prefix on this field and the next is only a name; both hold cached providers built
   * from the module's factories.
   */
  private Provider<BaseContract.Model> provideChangeModelProvider;
  private Provider<BaseContract.View> provideChangeViewProvider;
  private ErrorHandlerProvider errorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private AppManagerProvider appManagerProvider;
  private Provider<ChangePresenter> changePresenterProvider;

  /**
   * Private, so instances come only from build, after the module and AppComponent are known to be
   * set.
   */
  private ChangeActivityComponentImpl(ChangeActivityComponentBuilder builder) {
    initialize(builder);
  }

  public static ChangeActivityComponentBuilder builder() {
    return new ChangeActivityComponentBuilder();
  }

  /**
   * Factories keep the provider objects they receive, not the values, so a provider has to be
   * assigned before any line that hands it on; otherwise the factory would hold null. Values from
   * the builder are read only in this method.
   */
  private void initialize(final ChangeActivityComponentBuilder builder) {
    this.managerProvider = new ManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DataManager2, Gson and Application are fetched through the adapters only when the model is
    // first requested.
    this.changeModelProvider = DoubleCheck.provider(ChangeModelFactory.create(managerProvider, gsonProvider, applicationProvider));
    // The module converts the cached ChangeModel into a BaseContract.Model, and wrapping it again
    // limits that call to once per component.
    this.provideChangeModelProvider = DoubleCheck.provider(ProvideChangeModelFactory.create(builder.changeModule, changeModelProvider));
    // The view depends solely on the module.
    this.provideChangeViewProvider = DoubleCheck.provider(ProvideChangeViewFactory.create(builder.changeModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // applicationProvider is shared with the model factory. The presenter takes the contract model
    // and view together with the error handler, application, image loader and DataManager.
    this.changePresenterProvider = DoubleCheck.provider(ChangePresenterFactory.create(provideChangeModelProvider, provideChangeViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  private ChangeActivity injectChangeActivity(ChangeActivity instance) {
    // The first get triggers creation of the presenter along with its model and view; any later
    // inject on this component passes the cached presenter instead.
    PresenterInjector.injectPresenter(instance, changePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ChangeActivity changeActivity) {
    injectChangeActivity(changeActivity);
  }

  public static final class ChangeActivityComponentBuilder {
    private ChangeModule changeModule;

    private AppComponent appComponent;

    private ChangeActivityComponentBuilder() {
    }

    /**
     * Missing inputs fail here with an IllegalStateException naming the type that was not set. A
     * builder may be built more than once, and each result has its own caches.
     */
    public ChangeActivityInjector build() {
      if (changeModule == null) {
        throw new IllegalStateException(ChangeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ChangeActivityComponentImpl(this);
    }

    public ChangeActivityComponentBuilder changeModule(ChangeModule changeModule) {
      // Null is rejected at once with a NullPointerException, so build's checks catch only a
      // setter that was never called.
      this.changeModule = Preconditions.checkNotNull(changeModule);
      return this;
    }

    public ChangeActivityComponentBuilder initialize(AppComponent appComponent) {
      // Only records the AppComponent; providers are created during build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get to AppComponent.dataManager2 and caches nothing; if that returns null, a
   * NullPointerException carrying the message below is thrown. The remaining adapters repeat this
   * for their own accessors.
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
   * Provides DataManager, a separate type from the DataManager2 used by the model, and passed only
   * to the presenter.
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
