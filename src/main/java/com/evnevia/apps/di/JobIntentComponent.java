/*
 * Supplies a JobIntentActivity with its presenter by building a chain of providers from a
 * JobIntentModule and an AppComponent. Builder holds the two inputs, and build() rejects a missing
 * one before the constructor calls initialize. There, adapters pull services from the
 * AppComponent, the model factory uses three of them, the module yields the BaseContract model and
 * view, and the presenter factory combines those with the remaining services. inject asks for the
 * presenter and sets it on the activity through PresenterInjector.
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.JobIntentModule;
import com.evnevia.apps.di.module.JobIntentProvideModelFactory;
import com.evnevia.apps.di.module.JobIntentViewFactory;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.JobIntentModel;
import com.evnevia.apps.mvp.model.JobIntentModelFactory;
import com.evnevia.apps.mvp.presenter.JobIntentPresenter;
import com.evnevia.apps.mvp.ui.activity.JobIntentActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JobIntentComponent implements JobIntentActivityInjector {
  /**
   * DoubleCheck-wrapped, so a single JobIntentModel is reused once it has been built.
   */
  private Provider<JobIntentModel> modelProvider;

  private Provider<BaseContract.Model> contractModelProvider;

  private Provider<BaseContract.View> viewProvider;

  /**
   * The adapter providers hold only the AppComponent and call it again on each get().
   */
  private ManagerProvider managerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Memoized: the same presenter goes to every activity injected by this component.
   */
  private Provider<JobIntentPresenter> presenterProvider;

  private JobIntentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required because create receives field values as they stand: adapters first, then
   * model, then contract model and view, then presenter; moving a line earlier would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.managerProvider = new ManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // DoubleCheck makes model creation happen on first get() only, caching it under thread-safe
    // double-checked locking.
    this.modelProvider = DoubleCheck.provider(JobIntentModelFactory.create(managerProvider, gsonProvider, applicationProvider));
    // The module adapts the concrete model to the BaseContract.Model the presenter takes.
    this.contractModelProvider = DoubleCheck.provider(JobIntentProvideModelFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(JobIntentViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    // applicationProvider feeds both this presenter factory and the model factory above.
    this.presenterProvider = DoubleCheck.provider(com.evnevia.apps.mvp.presenter.JobIntentPresenterFactory.create(contractModelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  private JobIntentActivity injectActivity(JobIntentActivity instance) {
    // Only the first get() creates the presenter; later calls return the cached one.
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(JobIntentActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private JobIntentModule module;

    private AppComponent component;

    private Builder() {
    }

    /**
     * If either setter was skipped, IllegalStateException names the missing type here, before any
     * provider is built.
     */
    public JobIntentActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(JobIntentModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new JobIntentComponent(this);
    }

    public Builder jobIntentModule(JobIntentModule module) {
      // Null throws NullPointerException at once; a repeated call replaces the stored module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the AppComponent after a null check; providers are wired only by build().
     */
    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Wraps AppComponent.dataManager2() as a Provider, without caching.
   */
  private static class ManagerProvider implements Provider<DataManager2> {
    private final AppComponent appComponent;

    ManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager2 get() {
      // A null from the component throws NullPointerException with this message instead of
      // reaching the model factory.
      return Preconditions.checkNotNull(appComponent.dataManager2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader2> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader2 get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gives DataManager, a different type from ManagerProvider's DataManager2; the presenter uses
   * this one, the model the other.
   */
  private static class AppManagerProvider implements Provider<DataManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(appComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
