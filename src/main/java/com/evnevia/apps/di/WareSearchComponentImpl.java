/*
 * Builds the presenter for a WareSearchActivity from services on an AppComponent and from a
 * WareSearchModule, then passes it to PresenterInjector.injectPresenter. Builder.build() rejects a
 * missing module or AppComponent, then the constructor runs initialize. initialize links adapters
 * that re-query AppComponent on each get() with four DoubleCheck providers: the model, the
 * WareListContract model and view, and the presenter. Nothing in that graph is created until
 * inject first asks presenterProvider for the presenter. After that, the cached presenter is
 * reused.
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.WareSearchModule;
import com.evnevia.apps.di.module.WareSearchModuleModelFactory;
import com.evnevia.apps.di.module.WareSearchViewFactory;
import com.evnevia.apps.mvp.contract.WareListContract;
import com.evnevia.apps.mvp.model.WareSearchModel;
import com.evnevia.apps.mvp.model.WareSearchModelFactory;
import com.evnevia.apps.mvp.presenter.WareSearchPresenter;
import com.evnevia.apps.mvp.presenter.WareSearchPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.WareSearchActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WareSearchComponentImpl implements
        WareSearchActivityInjector {
    /**
     * The six adapter fields are uncached views onto AppComponent. Only the four generic Provider
     * fields cache, one instance each per component.
     */
    private ApplicationProvider applicationProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private GsonProvider gsonProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private Provider<WareListContract.View> viewProvider;
    private Provider<WareSearchModel> modelProvider;
    private Provider<WareSearchPresenter> presenterProvider;
    private AppManagerProvider appManagerProvider;
    private Provider<WareListContract.Model> contractModelProvider;
    private ManagerProvider managerProvider;

    /**
     * Private: only Builder.build() calls this, after confirming both inputs are non-null.
     */
    private WareSearchComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new empty Builder each time; this is the only way to obtain one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory call reads provider fields set on earlier lines, so reordering could pass a
     * still-null field into a factory.
     */
    private void initialize(final Builder builder) {
        // DataManager2 source for the model factory, alongside gsonProvider and
        // applicationProvider.
        managerProvider =new ManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck caches the model per component, so contractModelProvider and any later get()
        // share one instance.
        this.modelProvider = DoubleCheck.provider(
                WareSearchModelFactory.create(managerProvider, gsonProvider, applicationProvider));
        // Typed WareListContract.Model and built from the module plus the cached model.
        this.contractModelProvider = DoubleCheck.provider(
                WareSearchModuleModelFactory.create(
                        builder.wareSearchModule, modelProvider));
        // Typed WareListContract.View. It needs only the module and is cached per component.
        this.viewProvider = DoubleCheck.provider(
                WareSearchViewFactory.create(
                        builder.wareSearchModule));
        // Only the presenter factory uses these three adapters, so they just have to exist before
        // it is created.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // DoubleCheck makes the presenter factory run at most once, so repeated inject calls on
        // one component share a presenter.
        this.presenterProvider = DoubleCheck.provider(
                WareSearchPresenterFactory.create(
                        contractModelProvider, viewProvider, errorHandlerProvider, this.applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * The first get() builds the presenter; any later call returns the same cached one.
     */
    private WareSearchActivity injectActivity(WareSearchActivity instance) {
        PresenterInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(WareSearchActivity activity) {
        injectActivity(activity);
    }

    /**
     * Wraps AppComponent.application() as a Provider<Application>, re-asking the component on
     * every get().
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null from the component becomes a NullPointerException with this message, raised
            // at first use rather than at build().
            return Preconditions.checkNotNull(
                    this.appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern, for the RxErrorHandler the presenter factory takes.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    this.appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern, for the Gson the model factory takes.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    this.appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Reads dataManager2(), not dataManager(); only the model factory receives it.
     */
    private static class ManagerProvider implements Provider<DataManager2> {
        private final AppComponent appComponent;

        ManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataManager2 get() {
            return Preconditions.checkNotNull(
                    this.appComponent.dataManager2(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
    /**
     * Passes imageLoader()'s ImageLoader2 to the presenter factory, failing on null like the
     * others.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader2> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader2 get() {
            return Preconditions.checkNotNull(
                    this.appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provides DataManager from dataManager() to the presenter factory. The model factory uses
     * DataManager2 instead.
     */
    private static class AppManagerProvider implements Provider<DataManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(
                    this.appComponent.dataManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the two required inputs. Setters chain, throw on null immediately, and a later call
     * overwrites an earlier one.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private WareSearchModule wareSearchModule;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            // Passing null throws NullPointerException here, not at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder wareSearchModule(WareSearchModule wareSearchModule) {
            this.wareSearchModule = Preconditions.checkNotNull(wareSearchModule);
            return this;
        }

        /**
         * The module is checked first, so builder().build() with nothing set reports
         * WareSearchModule. Each successful call yields a separate component with its own cached
         * presenter.
         */
        public WareSearchActivityInjector build() {
            if (this.wareSearchModule == null) {
                throw new IllegalStateException(WareSearchModule.class.getCanonicalName() + " must be set");
            }

            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new WareSearchComponentImpl(this);
        }
    }
}
