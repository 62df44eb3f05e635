/*
 * Assembles a PushPresenter from an app-wide AppComponent and a PushModule, then hands it to a
 * PushActivity. The Builder must be given both inputs before build() creates the component, and
 * the constructor wires every provider once. Six delegate providers read their values from
 * AppComponent on each get(). Those values feed a cached PushModel, then the module's contract
 * model and view, and finally a cached presenter. inject pulls the presenter through this chain
 * and passes it, with the activity, to PresenterInjector.
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.PushModule;
import com.evnevia.apps.di.module.PushModule_PushContractFactory;
import com.evnevia.apps.di.module.PushModule_PushModelFactory;
import com.evnevia.apps.mvp.contract.PushContract;
import com.evnevia.apps.mvp.model.PushModel;
import com.evnevia.apps.mvp.model.PushModelFactory;
import com.evnevia.apps.mvp.presenter.PushPresenter;
import com.evnevia.apps.mvp.presenter.PushPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.PushActivity;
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
public final class PushComponent implements PushActivityInjector {
    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    private ManagerProvider managerProvider;

    /**
     * Wrapped in DoubleCheck, so the factory runs only on the first get(). Every later get()
     * returns that same PushModel for the life of this component.
     */
    private Provider<PushModel> modelProvider;

    /**
     * Holds the PushContract.Model that the module builds from the model; the View comes from
     * viewProvider.
     */
    private Provider<PushContract.Model> contractModelProvider;

    private Provider<PushContract.View> viewProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * Also cached by DoubleCheck: if one component injected two activities, both would receive the
     * same presenter.
     */
    private Provider<PushPresenter> presenterProvider;

    /**
     * Reached only through Builder.build(), which has already rejected a missing module or
     * AppComponent, so initialize reads two non-null builder fields.
     */
    private PushComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each factory call captures the provider objects these fields hold at
     * that moment, so moving an assignment below a line that uses it would hand null to that
     * factory. The three AppComponent delegates come first because the model needs them.
     */
    private void initialize(final Builder builder) {
        this.managerProvider =
                new ManagerProvider(builder.component);
        this.gsonProvider =
                new GsonProvider(builder.component);
        this.applicationProvider =
                new ApplicationProvider(builder.component);
        this.modelProvider =
                DoubleCheck.provider(PushModelFactory.create(managerProvider, gsonProvider,
                        applicationProvider));
        // Takes modelProvider, so the contract model is built from the single cached PushModel and
        // not from a fresh one.
        this.contractModelProvider =
                DoubleCheck.provider(PushModule_PushModelFactory.create(builder.pushModule,
                        modelProvider));
        this.viewProvider =
                DoubleCheck.provider(PushModule_PushContractFactory.create(builder.pushModule));
        this.errorHandlerProvider =
                new ErrorHandlerProvider(builder.component);
        this.imageLoaderProvider =
                new ImageLoaderProvider(builder.component);
        this.appManagerProvider =
                new AppManagerProvider(builder.component);
        // applicationProvider is passed here as well as to the model factory; the other three
        // delegates are used only by the presenter.
        this.presenterProvider =
                DoubleCheck.provider(PushPresenterFactory.create(contractModelProvider, viewProvider,
                        errorHandlerProvider, applicationProvider, imageLoaderProvider,
                        appManagerProvider));
    }

    /**
     * The first presenterProvider.get() on this component is where the cached presenter is made;
     * later injections reuse it.
     */
    private PushActivity injectPushActivity(PushActivity instance) {
        PresenterInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(PushActivity activity) {
        injectPushActivity(activity);
    }


    /**
     * Both inputs are mandatory: each setter rejects null at once, and build() rejects one that
     * was never set. For example, builder().initialize(appComponent).build() throws
     * IllegalStateException naming PushModule.
     */
    public static final class Builder {
        private PushModule pushModule;

        private AppComponent component;

        private Builder() {
        }

        public Builder pushModule(PushModule pushModule) {
            this.pushModule = Preconditions.checkNotNull(pushModule);
            return this;
        }

        /**
         * Only stores the AppComponent; the wiring happens later, in the component's own
         * initialize during build().
         */
        public Builder initialize(AppComponent appComponent) {
            component = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * pushModule is checked first, so when neither input was set the exception names
         * PushModule, not AppComponent.
         */
        public PushActivityInjector build() {
            if (pushModule == null) {
                throw new IllegalStateException(PushModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PushComponent(this);
        }
    }

    /**
     * Holds no Gson itself. Each get() asks AppComponent again, and a null answer throws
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
     * Supplies DataManager2 to the model, while AppManagerProvider supplies DataManager to the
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
     * Like the other delegates it caches nothing, so the presenter factory gets whatever
     * AppComponent.dataManager() returns at the time of the call.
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
