/*
 * Builds a PushJobPresenter from an AppComponent and a PushJobModule and gives it to a
 * PushJobActivity. The Builder needs both inputs before build() will construct the component,
 * whose constructor wires all providers once. Six delegate providers fetch their values from
 * AppComponent whenever asked. These feed a cached PushJobModel, the module's contract model and
 * view, and a cached presenter. inject requests the presenter and passes it, with the activity, to
 * PresenterInjector.
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.PushJobModule;
import com.evnevia.apps.di.module.PushJobModule_PushJobContractFactory;
import com.evnevia.apps.di.module.PushJobModule_PushJobModelFactory;
import com.evnevia.apps.mvp.contract.PushJobContract;
import com.evnevia.apps.mvp.model.PushJobModel;
import com.evnevia.apps.mvp.model.PushJobModelFactory;
import com.evnevia.apps.mvp.presenter.PushJobPresenter;
import com.evnevia.apps.mvp.presenter.PushJobPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.PushJobActivity;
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
public final class PushJobComponent implements PushJobActivityInjector {
    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    private ManagerProvider managerProvider;

    /**
     * DoubleCheck makes this a single instance: the model factory runs on the first get(), and all
     * later calls return that PushJobModel.
     */
    private Provider<PushJobModel> modelProvider;

    /**
     * Holds the PushJobContract.Model that the module builds from the model; the View lives
     * in viewProvider.
     */
    private Provider<PushJobContract.Model> contractModelProvider;

    private Provider<PushJobContract.View> viewProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * Cached the same way, so every activity injected through one component instance receives one
     * shared presenter.
     */
    private Provider<PushJobPresenter> presenterProvider;

    /**
     * Only Builder.build() calls this, after both builder fields are known to be non-null.
     */
    private PushJobComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments must stay in dependency order. Each factory captures the provider references
     * held in these fields when it is created, so a provider assigned after its first use would be
     * passed as null. The model's three delegates are set up before the model for this reason.
     */
    private void initialize(final Builder builder) {
        this.managerProvider =
                new ManagerProvider(builder.component);
        this.gsonProvider =
                new GsonProvider(builder.component);
        this.applicationProvider =
                new ApplicationProvider(builder.component);
        this.modelProvider =
                DoubleCheck.provider(PushJobModelFactory.create(managerProvider, gsonProvider,
                        applicationProvider));
        // Receives the cached modelProvider, so the contract model and any other user of
        // modelProvider see one PushJobModel.
        this.contractModelProvider =
                DoubleCheck.provider(PushJobModule_PushJobModelFactory.create(builder.pushJobModule,
                        modelProvider));
        this.viewProvider =
                DoubleCheck.provider(PushJobModule_PushJobContractFactory.create(builder.pushJobModule));
        this.errorHandlerProvider =
                new ErrorHandlerProvider(builder.component);
        this.imageLoaderProvider =
                new ImageLoaderProvider(builder.component);
        this.appManagerProvider =
                new AppManagerProvider(builder.component);
        // Shares applicationProvider with the model factory; the error handler, image loader and
        // DataManager delegates reach only the presenter.
        this.presenterProvider =
                DoubleCheck.provider(PushJobPresenterFactory.create(contractModelProvider,
                        viewProvider,
                        errorHandlerProvider, applicationProvider, imageLoaderProvider,
                        appManagerProvider));
    }

    /**
     * presenterProvider.get() makes the presenter on the first injection through this component
     * and returns the cached one afterwards.
     */
    private PushJobActivity injectPushJobActivity(PushJobActivity instance) {
        PresenterInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(PushJobActivity activity) {
        injectPushJobActivity(activity);
    }


    /**
     * Neither input may be skipped. The setters fail on null through checkNotNull, and build()
     * fails on an unset one. For example, calling builder().pushJobModule(module).build() throws
     * IllegalStateException naming AppComponent.
     */
    public static final class Builder {
        private PushJobModule pushJobModule;

        private AppComponent component;

        private Builder() {
        }

        public Builder pushJobModule(PushJobModule pushJobModule) {
            this.pushJobModule = Preconditions.checkNotNull(pushJobModule);
            return this;
        }

        /**
         * Only records the AppComponent; the providers are wired when build() runs the component's
         * initialize.
         */
        public Builder initialize(AppComponent appComponent) {
            component = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module is checked before AppComponent, so if both are missing the message names
         * PushJobModule.
         */
        public PushJobActivityInjector build() {
            if (pushJobModule == null) {
                throw new IllegalStateException(PushJobModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PushJobComponent(this);
        }
    }

    /**
     * Nothing is stored but AppComponent. Each get() calls gson() anew, and a null result throws
     * NullPointerException carrying the message below.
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
     * DataManager2 goes to the model; DataManager, from AppManagerProvider, goes to the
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
     * No value is kept here, so each call returns what AppComponent.dataManager() gives at that
     * moment, after the null check.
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
