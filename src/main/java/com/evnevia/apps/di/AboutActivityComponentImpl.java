/*
 * Builds the object graph that gives an AboutActivity its presenter. A caller gets a builder, sets
 * an AboutModule and an AppComponent, then calls build, which wires every provider once in
 * initialize. App-wide objects are read through small adapter providers over AppComponent, the
 * model and view come from the module's factories, and all of these feed the presenter factory.
 * The model, contract model, view and presenter are cached per component instance, so repeated
 * inject calls on one component hand over the same presenter.
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.AboutModule;
import com.evnevia.apps.di.module.ProvideAboutModelFactory;
import com.evnevia.apps.di.module.ProvideAboutViewFactory;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.AboutModel;
import com.evnevia.apps.mvp.model.AboutModelFactory;
import com.evnevia.apps.mvp.presenter.AboutPresenter;
import com.evnevia.apps.mvp.presenter.AboutPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.me.AboutActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.data.DataManager2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutActivityComponentImpl implements AboutActivityInjector {
  private ManagerProvider managerProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  /**
   * DoubleCheck caches here: the model is built on the first get and reused for this component's
   * lifetime. The adapter fields above keep no cache and ask AppComponent again on every get.
   */
  private Provider<AboutModel> aboutModelProvider;
  private Provider<BaseContract.Model> aboutContractModelProvider;
  private Provider<BaseContract.View> aboutViewProvider;
  private ErrorHandlerProvider errorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private AppManagerProvider appManagerProvider;
  private Provider<AboutPresenter> aboutPresenterProvider;

  /**
   * Private, so the only route in is builder().build(), which has already checked that both inputs
   * are non-null before initialize reads them.
   */
  private AboutActivityComponentImpl(AboutActivityComponentBuilder builder) {
    initialize(builder);
  }

  public static AboutActivityComponentBuilder builder() {
    return new AboutActivityComponentBuilder();
  }

  /**
   * Order matters because each factory receives the provider objects themselves, not values. A
   * provider must be assigned before the line that passes it on, or that factory would hold a null
   * provider. Builder fields are read only here, so changing the builder afterwards does not touch
   * this component.
   */
  private void initialize(final AboutActivityComponentBuilder builder) {
    this.managerProvider = new ManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // No AboutModel is built yet; DataManager2, Gson and Application are fetched lazily through
    // the adapters when the model is first needed.
    this.aboutModelProvider = DoubleCheck.provider(AboutModelFactory.create(managerProvider, gsonProvider, applicationProvider));
    // Exposes the cached AboutModel as a BaseContract.Model through the module, wrapped again so
    // the module's factory runs at most once per component.
    this.aboutContractModelProvider = DoubleCheck.provider(ProvideAboutModelFactory.create(builder.aboutModule, aboutModelProvider));
    // The view depends only on the module and takes nothing from AppComponent.
    this.aboutViewProvider = DoubleCheck.provider(ProvideAboutViewFactory.create(builder.aboutModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // applicationProvider is the same adapter passed to the model factory above. The presenter
    // gets the contract model and view plus four app-wide objects.
    this.aboutPresenterProvider = DoubleCheck.provider(AboutPresenterFactory.create(aboutContractModelProvider, aboutViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  private AboutActivity injectAboutActivity(AboutActivity instance) {
    // The first get builds the presenter, and through it the model and view; every later injection
    // on this component reuses that same instance.
    PresenterInjector.injectPresenter(instance, aboutPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AboutActivity aboutActivity) {
    injectAboutActivity(aboutActivity);
  }

  public static final class AboutActivityComponentBuilder {
    private AboutModule aboutModule;

    private AppComponent appComponent;

    private AboutActivityComponentBuilder() {
    }

    /**
     * Both inputs are required. A missing one fails here with an IllegalStateException naming the
     * unset type, not later inside a provider. Each build makes a fresh component with its own
     * caches.
     */
    public AboutActivityInjector build() {
      if (aboutModule == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AboutActivityComponentImpl(this);
    }

    public AboutActivityComponentBuilder aboutModule(AboutModule aboutModule) {
      // checkNotNull throws NullPointerException at once on null, so build's null test only
      // catches a setter that was never called.
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    public AboutActivityComponentBuilder initialize(AppComponent appComponent) {
      // Only stores the AppComponent; no providers are created until build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get to AppComponent.dataManager2 with no caching; a null result raises
   * NullPointerException with the message below. The other adapters in this class follow the same
   * pattern.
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
   * Supplies DataManager, a different type from the DataManager2 that ManagerProvider gives the
   * model; this one reaches only the presenter.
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
