/*
 * Connects a JobManageActivity to its presenter through providers built from a JobManageModule and
 * an AppComponent. The Builder accepts both, build() refuses to continue if either is absent, and
 * the constructor runs initialize once to wire everything. Adapter providers read shared services
 * from the AppComponent, the model factory uses three of them, the module maps the model into the
 * ObjectListContract model and view, and the presenter factory joins them. inject gets the
 * presenter and places it on the activity via PresenterInjector.
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.JobManageModule;
import com.evnevia.apps.di.module.JobManageProvideModelFactory;
import com.evnevia.apps.di.module.JobManageViewFactory;
import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.model.JobManageModel;
import com.evnevia.apps.mvp.model.JobManageModelFactory;
import com.evnevia.apps.mvp.presenter.JobManagePresenter;
import com.evnevia.apps.mvp.ui.activity.JobManageActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class JobManageComponent implements JobManageActivityInjector {
  /**
   * Cached by DoubleCheck, so the same JobManageModel serves every later request.
   */
  private Provider<JobManageModel> modelProvider;

  private Provider<ObjectListContract.Model> contractModelProvider;

  private Provider<ObjectListContract.View> viewProvider;

  /**
   * Each adapter queries the AppComponent on every get(); caching comes only from the DoubleCheck
   * wrappers.
   */
  private ManagerProvider managerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Memoized, so all inject calls through this component share one presenter.
   */
  private Provider<JobManagePresenter> presenterProvider;

  private JobManageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories take the field values present at their create call, so adapters precede the model,
   * and model and view precede the presenter; reordering would pass null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.managerProvider = new ManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // DoubleCheck builds the model lazily on the first get() and reuses it, guarded by thread-safe
    // double-checked locking.
    this.modelProvider = DoubleCheck.provider(JobManageModelFactory.create(managerProvider, gsonProvider, applicationProvider));
    // The module exposes the concrete model as the ObjectListContract.Model required by the
    // presenter.
    this.contractModelProvider = DoubleCheck.provider(JobManageProvideModelFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(JobManageViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    // applicationProvider is the same instance given to the model factory.
    this.presenterProvider = DoubleCheck.provider(com.evnevia.apps.mvp.presenter.JobManagePresenterFactory.create(contractModelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  private JobManageActivity injectActivity(JobManageActivity instance) {
    // The first get() creates the presenter; later gets return that instance.
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(JobManageActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private JobManageModule module;

    private AppComponent component;

    private Builder() {
    }

    /**
     * A missing module or AppComponent stops here with IllegalStateException naming the type,
     * before any provider is created.
     */
    public JobManageActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(JobManageModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new JobManageComponent(this);
    }

    public Builder jobManageModule(JobManageModule module) {
      // Null is rejected immediately with NullPointerException; another call overwrites the
      // module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Just saves the AppComponent after a null check; build() does the wiring.
     */
    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Exposes AppComponent.dataManager2() as a Provider, holding no cache.
   */
  private static class ManagerProvider implements Provider<DataManager2> {
    private final AppComponent appComponent;

    ManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager2 get() {
      // Converts a null from the component into an immediate NullPointerException with this
      // message, so the model never gets null.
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
   * Supplies DataManager, separate from ManagerProvider's DataManager2; the presenter takes this
   * one, the model the other.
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
