/*
 * Wires DeliverActivity to a DeliverPresenter. AppComponent services reach the graph through six
 * nested factories. DataManager2, Gson and Application build a cached DeliverModel, and
 * DeliverModule maps it to JobDeliverContract.Model and provides the JobDeliverContract.View. The
 * presenter factory combines those with the error handler, Application, image loader and
 * DataManager. Set DeliverModule and AppComponent on the builder, call build(), then call inject()
 * with the activity.
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.DeliverModule;
import com.evnevia.apps.di.module.DeliverViewFactory;
import com.evnevia.apps.mvp.contract.JobDeliverContract;
import com.evnevia.apps.mvp.model.DeliverModel;
import com.evnevia.apps.mvp.model.DeliverModelFactory;
import com.evnevia.apps.mvp.presenter.DeliverPresenter;
import com.evnevia.apps.mvp.presenter.DeliverPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.me.DeliverActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.data.DataManager2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeliverComponent implements DeliverActivityInjector {
  /**
   * The fully qualified types name the private nested factories declared at the end of this class.
   */
  private com.evnevia.apps.di.DeliverComponent.ManagerFactory managerFactory;

  private com.evnevia.apps.di.DeliverComponent.GsonFactory gsonFactory;

  private com.evnevia.apps.di.DeliverComponent.ApplicationFactory applicationFactory;

  /**
   * DoubleCheck-cached: one DeliverModel per component, created on the first get().
   */
  private Provider<DeliverModel> deliverModelProvider;

  /**
   * The model contract handed to the presenter, produced by DeliverModuleModelFactory from the
   * module and the cached model.
   */
  private Provider<JobDeliverContract.Model> contractModelProvider;

  /**
   * JobDeliverContract.View supplied by DeliverModule and cached once.
   */
  private Provider<JobDeliverContract.View> viewProvider;

  private com.evnevia.apps.di.DeliverComponent.ErrorHandlerFactory errorHandlerFactory;

  private com.evnevia.apps.di.DeliverComponent.ImageLoaderFactory imageLoaderFactory;

  private com.evnevia.apps.di.DeliverComponent.AppManagerFactory appManagerFactory;

  /**
   * Cached, so each inject() on one component sets the same presenter instance.
   */
  private Provider<DeliverPresenter> presenterProvider;

  /**
   * Private; build() has already checked both builder fields before this runs.
   */
  private DeliverComponent(DeliverComponentBuilder builder) {
    initialize(builder);
  }

  public static DeliverComponentBuilder builder() {
    return new DeliverComponentBuilder();
  }

  /**
   * Fields are assigned in dependency order. The model provider uses the three factories set just
   * above it, contractModelProvider uses the model provider, and presenterProvider uses
   * everything. Reordering would hand null fields to the create calls.
   */
  private void initialize(final DeliverComponentBuilder builder) {

    this.managerFactory = new com.evnevia.apps.di.DeliverComponent.ManagerFactory(builder.appComponent);

    this.gsonFactory = new com.evnevia.apps.di.DeliverComponent.GsonFactory(builder.appComponent);

    this.applicationFactory = new com.evnevia.apps.di.DeliverComponent.ApplicationFactory(builder.appComponent);

    // Without the DoubleCheck wrapper, every get() would go to DeliverModelFactory again.
    this.deliverModelProvider = DoubleCheck.provider(DeliverModelFactory.create(managerFactory, gsonFactory, applicationFactory));

    // The module factory is named by its full package because it is not among the imports.
    this.contractModelProvider =
        DoubleCheck.provider(
            com.evnevia.apps.di.module.DeliverModuleModelFactory.create(
                builder.deliverModule, deliverModelProvider));

    this.viewProvider = DoubleCheck.provider(DeliverViewFactory.create(builder.deliverModule));

    this.errorHandlerFactory = new com.evnevia.apps.di.DeliverComponent.ErrorHandlerFactory(builder.appComponent);

    this.imageLoaderFactory = new com.evnevia.apps.di.DeliverComponent.ImageLoaderFactory(builder.appComponent);

    this.appManagerFactory = new com.evnevia.apps.di.DeliverComponent.AppManagerFactory(builder.appComponent);

    // The argument order must match DeliverPresenterFactory.create; applicationFactory is the same
    // instance passed to the model factory.
    this.presenterProvider =
        DoubleCheck.provider(
            DeliverPresenterFactory.create(
                contractModelProvider,
                viewProvider,
                errorHandlerFactory,
                applicationFactory,
                imageLoaderFactory,
                appManagerFactory));
  }

  /**
   * The first call is where the presenter is obtained from its cached provider, and
   * PresenterInjector then stores it on the activity. Returns its argument unchanged.
   */
  private DeliverActivity injectActivity(DeliverActivity instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Public entry point; it ignores the activity returned by injectActivity.
   */
  @Override
  public void inject(DeliverActivity deliverActivity) {
    injectActivity(deliverActivity);
  }

  /**
   * Collects DeliverModule and AppComponent; the setters chain and may come in any order.
   */
  public static final class DeliverComponentBuilder {
    private DeliverModule deliverModule;

    private AppComponent appComponent;

    private DeliverComponentBuilder() {}

    /**
     * Throws IllegalStateException for a missing input, checking DeliverModule first. Each
     * successful call yields a fresh component with its own cached presenter.
     */
    public DeliverActivityInjector build() {
      if (deliverModule == null) {
        throw new IllegalStateException(DeliverModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new com.evnevia.apps.di.DeliverComponent(this);
    }

    /**
     * A null module fails immediately with NullPointerException; a later call replaces the stored
     * module.
     */
    public DeliverComponentBuilder deliverModule(DeliverModule deliverModule) {
      this.deliverModule = Preconditions.checkNotNull(deliverModule);
      return this;
    }

    /**
     * Only records the AppComponent; nothing in this class reads from it before a provider's get()
     * runs.
     */
    public DeliverComponentBuilder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Raw Provider: get() yields Object and forwards to the typed provide(). This factory and its
   * siblings cache nothing.
   */
  private static class ManagerFactory implements Provider {
    private final AppComponent appComponent;

    ManagerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from dataManager2() is turned into a NullPointerException carrying the message below.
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
   * Gson for the model factory.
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
   * One instance serves both the model and the presenter factory.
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
   * Used only by the presenter, like the image loader and DataManager factories.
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
   * Returns DataManager, which only the presenter receives; the model's manager is DataManager2
   * from ManagerFactory.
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
