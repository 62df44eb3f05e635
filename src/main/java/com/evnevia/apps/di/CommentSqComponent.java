/*
 * Assembles the CommentSqPresenter for CommentSqActivity. Six AppComponent-backed factories supply
 * DataManager2, Gson, Application, RxErrorHandler, ImageLoader2 and DataManager. The first three
 * build a cached CommentSqModel, which CommentSqModule turns into the ObjectListContract.Model
 * repository alongside the ObjectListContract.View it provides. The builder must receive both the
 * module and the AppComponent before build(), and inject() is the only public instance method of
 * the finished component.
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.CommentSqModule;
import com.evnevia.apps.di.module.CommentSqModuleModelFactory;
import com.evnevia.apps.di.module.CommentSqViewFactory;
import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.model.CommentSqModel;
import com.evnevia.apps.mvp.model.CommentSqModelFactory;
import com.evnevia.apps.mvp.presenter.CommentSqPresenter;
import com.evnevia.apps.mvp.presenter.CommentSqPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.CommentSqActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.data.DataManager2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentSqComponent implements CommentSqActivityInjector {
  private ManagerFactory managerFactory;

  private GsonFactory gsonFactory;

  private ApplicationFactory applicationFactory;

  /**
   * DoubleCheck builds this once on the first get(), and the repository provider then reuses it.
   */
  private Provider<CommentSqModel> commentSqModelProvider;

  /**
   * The repository handed to the presenter; CommentSqModule maps the cached model to
   * ObjectListContract.Model.
   */
  private Provider<ObjectListContract.Model> repositoryProvider;

  /**
   * The view comes from the module and is cached like the rest, so the presenter always gets the
   * same one.
   */
  private Provider<ObjectListContract.View> viewProvider;

  private ErrorHandlerFactory errorHandlerFactory;

  private ImageLoaderFactory imageLoaderFactory;

  private AppManagerFactory appManagerFactory;

  /**
   * Cached presenter, so every inject() on this component reuses the object produced the first
   * time.
   */
  private Provider<CommentSqPresenter> presenterProvider;

  /**
   * Reachable only through build(), so both builder fields are non-null here.
   */
  private CommentSqComponent(CommentSqComponentBuilder builder) {
    initialize(builder);
  }

  public static CommentSqComponentBuilder builder() {
    return new CommentSqComponentBuilder();
  }

  /**
   * Steps run in dependency order: the three AppComponent factories, then the model, repository
   * and view, then the remaining factories, and last the presenter, which reads every provider
   * assigned before it.
   */
  private void initialize(final CommentSqComponentBuilder builder) {

    this.managerFactory = new ManagerFactory(builder.appComponent);

    this.gsonFactory = new GsonFactory(builder.appComponent);

    this.applicationFactory = new ApplicationFactory(builder.appComponent);

    // DoubleCheck delays the CommentSqModelFactory call to the first get() and caches its result.
    this.commentSqModelProvider = DoubleCheck.provider(CommentSqModelFactory.create(managerFactory, gsonFactory, applicationFactory));

    this.repositoryProvider =
        DoubleCheck.provider(
            CommentSqModuleModelFactory.create(
                builder.commentSqModule, commentSqModelProvider));

    this.viewProvider =
        DoubleCheck.provider(CommentSqViewFactory.create(builder.commentSqModule));

    this.errorHandlerFactory = new ErrorHandlerFactory(builder.appComponent);

    this.imageLoaderFactory = new ImageLoaderFactory(builder.appComponent);

    this.appManagerFactory = new AppManagerFactory(builder.appComponent);

    // These positions must line up with CommentSqPresenterFactory.create; applicationFactory is
    // the same instance the model received.
    this.presenterProvider =
        DoubleCheck.provider(
            CommentSqPresenterFactory.create(
                repositoryProvider,
                viewProvider,
                errorHandlerFactory,
                applicationFactory,
                imageLoaderFactory,
                appManagerFactory));
  }

  /**
   * The first call produces the presenter through the cached provider, and later calls reuse it.
   * Returns the same activity it was given.
   */
  private CommentSqActivity injectActivity(CommentSqActivity instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Discards injectActivity's return value, since the caller already has the activity.
   */
  @Override
  public void inject(CommentSqActivity commentSqActivity) {
    injectActivity(commentSqActivity);
  }

  /**
   * The setters may run in any order and return the builder for chaining; build() enforces that
   * both were called.
   */
  public static final class CommentSqComponentBuilder {
    private CommentSqModule commentSqModule;

    private AppComponent appComponent;

    private CommentSqComponentBuilder() {}

    /**
     * The check order decides the error: with nothing set, the message names CommentSqModule
     * before AppComponent.
     */
    public CommentSqActivityInjector build() {
      if (commentSqModule == null) {
        throw new IllegalStateException(CommentSqModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CommentSqComponent(this);
    }

    /**
     * Rejects null with NullPointerException immediately; calling again overwrites the stored
     * module.
     */
    public CommentSqComponentBuilder commentSqModule(CommentSqModule commentSqModule) {
      this.commentSqModule = Preconditions.checkNotNull(commentSqModule);
      return this;
    }

    /**
     * Stores the AppComponent only; each nested factory later holds this same reference.
     */
    public CommentSqComponentBuilder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * None of the nested factories caches a value. provide() queries AppComponent each time, and
   * get() only forwards to it as an untyped Object.
   */
  private static class ManagerFactory implements Provider {
    private final AppComponent appComponent;

    ManagerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null DataManager2 from AppComponent surfaces here as a NullPointerException with the
     * message below.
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
   * Feeds the presenter alone, like ImageLoaderFactory and AppManagerFactory.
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
   * Provides the DataManager type to the presenter, distinct from ManagerFactory's DataManager2
   * used by the model.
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
