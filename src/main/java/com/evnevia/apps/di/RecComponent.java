/*
 * Wires a RecPresenter for a RecActivity from an AppComponent and a RecModule. build() creates the
 * component only after the Builder has both inputs, and the constructor wires the providers once.
 * Six delegates re-read their values from AppComponent on each get(). Those values feed a cached
 * RecModel, the module's contract model and view, and a cached presenter. inject obtains the
 * presenter and passes it, with the activity, to PresenterInjector.
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.RecModule;
import com.evnevia.apps.di.module.RecModule_RecContractFactory;
import com.evnevia.apps.di.module.RecModule_RecModelFactory;
import com.evnevia.apps.mvp.contract.RecContract;
import com.evnevia.apps.mvp.model.RecModel;
import com.evnevia.apps.mvp.model.RecModelFactory;
import com.evnevia.apps.mvp.presenter.RecPresenter;
import com.evnevia.apps.mvp.presenter.RecPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.me.RecActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.http.imageloader.ImageLoader2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 局部组件， 需要全局组件才能提供的依赖
 */
public final class RecComponent implements RecActivityInjector {
    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    private ManagerProvider managerProvider;

    /**
     * DoubleCheck caches the first RecModel the factory returns, and that one instance is reused
     * for the component's lifetime.
     */
    private Provider<RecModel> modelProvider;

    /**
     * Holds the RecContract.Model that the module builds from the model; the View is held by
     * viewProvider.
     */
    private Provider<RecContract.Model> contractModelProvider;

    private Provider<RecContract.View> viewProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * Also cached, so two activities injected through one component would share a single
     * RecPresenter.
     */
    private Provider<RecPresenter> presenterProvider;

    /**
     * Called only by Builder.build() once both builder fields have been checked for null.
     */
    private RecComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Steps follow dependency order. Each factory is given the provider objects in these fields
     * when create runs, so a field used before its assignment would reach that factory as null.
     * The model's three delegates are therefore set first.
     */
    private void initialize(final Builder builder) {
        this.managerProvider =
                new ManagerProvider(builder.component);
        this.gsonProvider =
                new GsonProvider(builder.component);
        this.applicationProvider =
                new ApplicationProvider(builder.component);
        this.modelProvider =
                DoubleCheck.provider(RecModelFactory.create(managerProvider, gsonProvider,
                        applicationProvider));
        // Uses the cached modelProvider, so the contract model always wraps the one RecModel.
        this.contractModelProvider =
                DoubleCheck.provider(RecModule_RecModelFactory.create(builder.recModule,
                        modelProvider));
        this.viewProvider =
                DoubleCheck.provider(RecModule_RecContractFactory.create(builder.recModule));
        this.errorHandlerProvider =
                new ErrorHandlerProvider(builder.component);
        this.imageLoaderProvider =
                new ImageLoaderProvider(builder.component);
        this.appManagerProvider =
                new AppManagerProvider(builder.component);
        // applicationProvider is shared with the model factory, while the other three delegates
        // serve only the presenter.
        this.presenterProvider =
                DoubleCheck.provider(RecPresenterFactory.create(contractModelProvider, viewProvider,
                        errorHandlerProvider, applicationProvider, imageLoaderProvider,
                        appManagerProvider));
    }

    /**
     * The first presenterProvider.get() here creates the presenter; later injections from this
     * component get the cached one.
     */
    private RecActivity injectRecActivity(RecActivity instance) {
        PresenterInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(RecActivity activity) {
        injectRecActivity(activity);
    }


    /**
     * Both inputs must be supplied. Null is rejected by each setter, and a missing value by
     * build(). For example, builder().recModule(module).build() throws IllegalStateException
     * naming AppComponent.
     */
    public static final class Builder {
        private RecModule recModule;

        private AppComponent component;

        private Builder() {
        }

        public Builder recModule(RecModule recModule) {
            this.recModule = Preconditions.checkNotNull(recModule);
            return this;
        }

        /**
         * Just keeps the AppComponent; wiring happens when build() constructs the component.
         */
        public Builder initialize(AppComponent appComponent) {
            component = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * recModule is checked before component, so with neither set the exception names
         * RecModule.
         */
        public RecActivityInjector build() {
            if (recModule == null) {
                throw new IllegalStateException(RecModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RecComponent(this);
        }
    }

    /**
     * Holds only the AppComponent and asks it for gson() on each get(); a null reply throws
     * NullPointerException with the message below.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * DataManager2 here feeds the model; DataManager from AppManagerProvider feeds the
     * presenter.
     */
    private static class ManagerProvider implements Provider<DataManager2> {
        private final AppComponent appComponent;

        ManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }


        @Override
        public DataManager2 get() {
            return Preconditions.checkNotNull(
                    appComponent.dataManager2(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader2> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader2 get() {
            return Preconditions.checkNotNull(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Caches nothing, so the presenter factory gets AppComponent.dataManager() as returned at each
     * call, after the null check.
     */
    private static class AppManagerProvider implements Provider<DataManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DataManager get() {
            return Preconditions.checkNotNull(
                    appComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
