/*
 * Assembles the presenter for a JobDetailsActivity from a JobDetailsModule and an AppComponent.
 * The Builder requires both, and build() passes them to the constructor, which wires every
 * provider in one pass through initialize. Adapter providers expose AppComponent services, the
 * model is built from the data manager, Gson and application, the module supplies the
 * JobDetailContract model and view, and the presenter factory joins them. inject fetches the
 * presenter and sets it on the activity via PresenterInjector.
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.JobDetailsModule;
import com.evnevia.apps.di.module.JobDetailsProvideModelFactory;
import com.evnevia.apps.di.module.JobDetailsViewFactory;
import com.evnevia.apps.mvp.contract.JobDetailContract;
import com.evnevia.apps.mvp.model.JobDetailsModel;
import com.evnevia.apps.mvp.model.JobDetailsModelFactory;
import com.evnevia.apps.mvp.presenter.JobDetailsPresenter;
import com.evnevia.apps.mvp.ui.activity.JobDetailsActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JobDetailsComponent implements JobDetailsActivityInjector {
  /**
   * DoubleCheck-wrapped, so one JobDetailsModel is shared by all requests once created.
   */
  private Provider<JobDetailsModel> modelProvider;

  private Provider<JobDetailContract.Model> contractModelProvider;

  private Provider<JobDetailContract.View> viewProvider;

  /**
   * These adapters keep no state beyond the AppComponent and query it on every get().
   */
  private ManagerProvider managerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached: repeated inject calls on this component all get the same presenter.
   */
  private Provider<JobDetailsPresenter> presenterProvider;

  private JobDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the field values at its create call, so the adapters come first, then
   * the model, then the contract model and view, and the presenter last; reordering would hand a
   * factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.managerProvider = new ManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // DoubleCheck builds the model on the first get() only and reuses it, with thread-safe
    // double-checked locking.
    this.modelProvider = DoubleCheck.provider(JobDetailsModelFactory.create(managerProvider, gsonProvider, applicationProvider));
    // The module exposes the concrete model as the JobDetailContract.Model the presenter needs.
    this.contractModelProvider = DoubleCheck.provider(JobDetailsProvideModelFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(JobDetailsViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    // The same applicationProvider instance serves both the model and the presenter.
    this.presenterProvider = DoubleCheck.provider(com.evnevia.apps.mvp.presenter.JobDetailsPresenterFactory.create(contractModelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  private JobDetailsActivity injectActivity(JobDetailsActivity instance) {
    // The presenter is created by the first get() and reused afterwards.
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(JobDetailsActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private JobDetailsModule module;

    private AppComponent component;

    private Builder() {
    }

    /**
     * Both setters must have run; otherwise IllegalStateException names the missing type before
     * any provider is wired.
     */
    public JobDetailsActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(JobDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new JobDetailsComponent(this);
    }

    public Builder jobDetailsModule(JobDetailsModule module) {
      // Null fails immediately with NullPointerException; calling again overwrites the earlier
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only records the AppComponent and rejects null; wiring happens in build().
     */
    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Turns AppComponent.dataManager2() into a Provider without caching.
   */
  private static class ManagerProvider implements Provider<DataManager2> {
    private final AppComponent appComponent;

    ManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager2 get() {
      // Fails fast with this NullPointerException message if the component returns null, so the
      // model never receives null.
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
   * Provides DataManager, a separate type from ManagerProvider's DataManager2; the presenter
   * receives this one, the model the other.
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
