/*
 * Produces a PushWarePresenter for a PushWareActivity out of an AppComponent and a PushWareModule.
 * build() refuses to run until the Builder holds both inputs, and the constructor then wires the
 * providers a single time. Six delegates look up their values in AppComponent on each request.
 * Those values flow into a cached PushWareModel, the module's contract model and view, and finally
 * a cached presenter. inject fetches the presenter and hands it, with the activity, to
 * PresenterInjector.
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.PushWareModule;
import com.evnevia.apps.di.module.PushWareModule_PushWareContractFactory;
import com.evnevia.apps.di.module.PushWareModule_PushWareModelFactory;
import com.evnevia.apps.mvp.contract.PushWareContract;
import com.evnevia.apps.mvp.model.PushWareModel;
import com.evnevia.apps.mvp.model.PushWareModelFactory;
import com.evnevia.apps.mvp.presenter.PushWarePresenter;
import com.evnevia.apps.mvp.presenter.PushWarePresenterFactory;
import com.evnevia.apps.mvp.ui.activity.PushWareActivity;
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
public final class PushWareComponent implements PushWareActivityInjector {
    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    private ManagerProvider managerProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() creates the PushWareModel and each later get()
     * returns that instance.
     */
    private Provider<PushWareModel> modelProvider;

    /**
     * Holds the PushWareContract.Model that the module makes from the model; the view is in
     * viewProvider.
     */
    private Provider<PushWareContract.Model> contractModelProvider;

    private Provider<PushWareContract.View> viewProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * Cached too, so any activity injected by the same component instance receives the identical
     * presenter.
     */
    private Provider<PushWarePresenter> presenterProvider;

    /**
     * Reached only from Builder.build(), which guarantees pushWareModule and component are set.
     */
    private PushWareComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keep this order. A factory stores the provider references that these fields hold when create
     * is called, so using a field before assigning it would give that factory null. The
     * AppComponent delegates the model depends on are therefore assigned first.
     */
    private void initialize(final Builder builder) {
        this.managerProvider =
                new ManagerProvider(builder.component);
        this.gsonProvider =
                new GsonProvider(builder.component);
        this.applicationProvider =
                new ApplicationProvider(builder.component);
        this.modelProvider =
                DoubleCheck.provider(PushWareModelFactory.create(managerProvider, gsonProvider,
                        applicationProvider));
        // Built on the cached modelProvider, so the contract model wraps the same PushWareModel
        // every time.
        this.contractModelProvider =
                DoubleCheck.provider(PushWareModule_PushWareModelFactory.create(builder.pushWareModule,
                        modelProvider));
        this.viewProvider =
                DoubleCheck.provider(PushWareModule_PushWareContractFactory.create(builder.pushWareModule));
        this.errorHandlerProvider =
                new ErrorHandlerProvider(builder.component);
        this.imageLoaderProvider =
                new ImageLoaderProvider(builder.component);
        this.appManagerProvider =
                new AppManagerProvider(builder.component);
        // applicationProvider goes to both the model and the presenter; the remaining three
        // delegates are passed only here.
        this.presenterProvider =
                DoubleCheck.provider(PushWarePresenterFactory.create(contractModelProvider,
                        viewProvider,
                        errorHandlerProvider, applicationProvider, imageLoaderProvider,
                        appManagerProvider));
    }

    /**
     * The presenter is first built by this get() call and reused on any later injection through
     * this component.
     */
    private PushWareActivity injectPushWareActivity(PushWareActivity instance) {
        PresenterInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(PushWareActivity activity) {
        injectPushWareActivity(activity);
    }


    /**
     * Both inputs are required. Setters throw on null straight away, and build() throws on a
     * missing one. For example, builder().initialize(appComponent).build() fails with
     * IllegalStateException naming PushWareModule.
     */
    public static final class Builder {
        private PushWareModule pushWareModule;

        private AppComponent component;

        private Builder() {
        }

        public Builder pushWareModule(PushWareModule pushWareModule) {
            this.pushWareModule = Preconditions.checkNotNull(pushWareModule);
            return this;
        }

        /**
         * Stores the AppComponent only; nothing is wired until build() constructs the component.
         */
        public Builder initialize(AppComponent appComponent) {
            component = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Because the module is tested first, the exception names PushWareModule when neither
         * input was supplied.
         */
        public PushWareActivityInjector build() {
            if (pushWareModule == null) {
                throw new IllegalStateException(PushWareModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PushWareComponent(this);
        }
    }

    /**
     * Keeps only the AppComponent and calls gson() on each get(); a null return throws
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
     * The model gets DataManager2 from here; the presenter gets DataManager from
     * AppManagerProvider.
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
     * No DataManager is cached here, so each get() returns AppComponent.dataManager() as it stands
     * at that call, checked for null.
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
