/*
 * Builds the object graph behind CommentActivity's presenter. Small factories read shared services
 * from AppComponent, and those feed a cached CommentModel. CommentModule adapts that model to
 * CommentContract.Model and supplies the view, and all of these go into a cached CommentPresenter.
 * Callers get a builder, set the module and the AppComponent, call build(), then pass an activity
 * to inject(). Wiring happens once in the constructor, and the presenter factory is first asked
 * for a presenter when inject() runs.
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.CommentModule;
import com.evnevia.apps.di.module.CommentModuleModelFactory;
import com.evnevia.apps.di.module.CommentViewFactory;
import com.evnevia.apps.mvp.contract.CommentContract;
import com.evnevia.apps.mvp.model.CommentModel;
import com.evnevia.apps.mvp.model.CommentModelFactory;
import com.evnevia.apps.mvp.presenter.CommentPresenter;
import com.evnevia.apps.mvp.presenter.CommentPresenterFactory;
import com.evnevia.apps.mvp.ui.fragment.quan.CommentActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.data.DataManager2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentComponent implements CommentActivityInjector {
  /**
   * The nested factories keep no value; every get() asks AppComponent again.
   */
  private ManagerFactory managerFactory;

  private GsonFactory gsonFactory;

  private ApplicationFactory applicationFactory;

  /**
   * DoubleCheck calls the wrapped factory on the first get() only and returns that same model
   * afterwards.
   */
  private Provider<CommentModel> commentModelProvider;

  private Provider<CommentContract.Model> repositoryProvider;

  private Provider<CommentContract.View> viewProvider;

  private ErrorHandlerFactory errorHandlerFactory;

  private ImageLoaderFactory imageLoaderFactory;

  private AppManagerFactory appManagerFactory;

  /**
   * Cached, so two inject() calls on one component receive the same presenter object.
   */
  private Provider<CommentPresenter> presenterProvider;

  /**
   * Private: only build() calls this, after it has rejected a missing module or AppComponent.
   */
  private CommentComponent(CommentComponentBuilder builder) {
    initialize(builder);
  }

  public static CommentComponentBuilder builder() {
    return new CommentComponentBuilder();
  }

  /**
   * Each provider is built from fields assigned above it, so moving the presenter step earlier
   * would pass it null providers. applicationFactory is one instance shared by the model and
   * presenter factories.
   */
  private void initialize(final CommentComponentBuilder builder) {

    this.managerFactory = new ManagerFactory(builder.appComponent);

    this.gsonFactory = new GsonFactory(builder.appComponent);

    this.applicationFactory = new ApplicationFactory(builder.appComponent);

    // Without DoubleCheck, each get() would go straight to the model factory.
    this.commentModelProvider = DoubleCheck.provider(CommentModelFactory.create(managerFactory, gsonFactory, applicationFactory));

    this.repositoryProvider =
        DoubleCheck.provider(CommentModuleModelFactory.create(builder.commentModule, commentModelProvider));

    this.viewProvider = DoubleCheck.provider(CommentViewFactory.create(builder.commentModule));

    this.errorHandlerFactory = new ErrorHandlerFactory(builder.appComponent);

    this.imageLoaderFactory = new ImageLoaderFactory(builder.appComponent);

    this.appManagerFactory = new AppManagerFactory(builder.appComponent);

    // The argument order must match CommentPresenterFactory.create; only the first two come from
    // the module.
    this.presenterProvider =
        DoubleCheck.provider(
            CommentPresenterFactory.create(
                repositoryProvider,
                viewProvider,
                errorHandlerFactory,
                applicationFactory,
                imageLoaderFactory,
                appManagerFactory));
  }

  /**
   * presenterProvider.get() here is where the presenter is first produced; PresenterInjector then
   * sets it on the activity.
   */
  private CommentActivity injectActivity(CommentActivity instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CommentActivity commentActivity) {
    injectActivity(commentActivity);
  }

  public static final class CommentComponentBuilder {
    private CommentModule commentModule;

    private AppComponent appComponent;

    private CommentComponentBuilder() {}

    /**
     * The module is checked first, so with both inputs missing the message names CommentModule.
     * Each build() makes a fresh component with its own cached presenter.
     */
    public CommentActivityInjector build() {
      if (commentModule == null) {
        throw new IllegalStateException(CommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CommentComponent(this);
    }

    /**
     * A null module fails here with NullPointerException; a repeat call replaces the earlier
     * module.
     */
    public CommentComponentBuilder commentModule(CommentModule commentModule) {
      this.commentModule = Preconditions.checkNotNull(commentModule);
      return this;
    }

    /**
     * Only stores the AppComponent, with the same null check; nothing is wired until build().
     */
    public CommentComponentBuilder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Raw Provider: get() returns Object, so the typed value is only on provide().
   */
  private static class ManagerFactory implements Provider {
    private final AppComponent appComponent;

    ManagerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from AppComponent becomes a NullPointerException with the message below instead of a
     * null DataManager2.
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
   * One instance of this feeds both the model and the presenter.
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
   * RxErrorHandler goes to the presenter only.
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
   * Supplies DataManager, not DataManager2, and only to the presenter.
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
