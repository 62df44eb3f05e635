/*
 * Builds the presenter for a WareManageActivity from services exposed by an AppComponent and from
 * a WareManageModule, then hands it to the activity. Builder gathers both inputs, and build()
 * refuses to create a component unless both are set. The constructor runs initialize. That method
 * wires thin adapters over AppComponent into DoubleCheck-cached providers for the model, the
 * ObjectListContract model and view, and the presenter. inject asks presenterProvider for the
 * presenter and passes it to PresenterInjector.injectPresenter. Nothing in the graph is created
 * before that first get().
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.WareManageModule;
import com.evnevia.apps.di.module.WareManageModuleModelFactory;
import com.evnevia.apps.di.module.WareManageViewFactory;
import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.model.WareManageModel;
import com.evnevia.apps.mvp.model.WareManageModelFactory;
import com.evnevia.apps.mvp.presenter.WareManagePresenter;
import com.evnevia.apps.mvp.presenter.WareManagePresenterFactory;
import com.evnevia.apps.mvp.ui.activity.WareManageActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WareManageComponentImpl implements
        WareManageActivityInjector {
    /**
     * The six adapter fields call AppComponent again on every get(). Only the four generic
     * Provider fields, all wrapped by DoubleCheck, hold one instance per component.
     */
    private ApplicationProvider applicationProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private GsonProvider gsonProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private Provider<ObjectListContract.View> viewProvider;
    private Provider<WareManageModel> modelProvider;
    private Provider<WareManagePresenter> presenterProvider;
    private AppManagerProvider appManagerProvider;
    private Provider<ObjectListContract.Model> contractModelProvider;
    private ManagerProvider managerProvider;

    /**
     * Private, so a component exists only through Builder.build(), which has already checked that
     * both inputs are present.
     */
    private WareManageComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a fresh, empty Builder; the Builder constructor is private, so this is the
     * only way to get one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory call reads provider fields assigned above it. Moving the
     * presenter line up, for example, would hand its factory a still-null field.
     */
    private void initialize(final Builder builder) {
        // Feeds DataManager2 to the model factory, together with gsonProvider and
        // applicationProvider.
        managerProvider =new ManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck caches the model per component, so contractModelProvider and any later get()
        // share one instance.
        this.modelProvider = DoubleCheck.provider(
                WareManageModelFactory.create(managerProvider, gsonProvider, applicationProvider));
        // Typed ObjectListContract.Model and built from the module plus the cached model.
        this.contractModelProvider = DoubleCheck.provider(
                WareManageModuleModelFactory.create(
                        builder.wareManageModule, modelProvider));
        // Built from the module alone and, like the model, cached per component.
        this.viewProvider = DoubleCheck.provider(
                WareManageViewFactory.create(
                        builder.wareManageModule));
        // These three adapters are used only by the presenter factory, so they need only exist
        // before it is called.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Cached per component: the presenter factory runs at most once, and every inject on this
        // component receives the same presenter.
        this.presenterProvider = DoubleCheck.provider(
                WareManagePresenterFactory.create(
                        contractModelProvider, viewProvider, errorHandlerProvider, this.applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * The first get() triggers the presenter factory; later calls reuse the cached presenter.
     */
    private WareManageActivity injectActivity(WareManageActivity instance) {
        PresenterInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(WareManageActivity activity) {
        injectActivity(activity);
    }

    /**
     * Adapts AppComponent.application() to Provider<Application>; each get() asks the component
     * again instead of caching.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // Preconditions.checkNotNull throws NullPointerException with this message when the
            // component returns null. A missing Application therefore fails at first use, not at
            // build().
            return Preconditions.checkNotNull(
                    this.appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern, for the RxErrorHandler passed to the presenter factory.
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
     * Same adapter pattern, for the Gson instance the model factory takes.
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
     * Adapts dataManager2(), which is distinct from the dataManager() adapter further down; only
     * the model factory uses it.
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
     * Supplies the ImageLoader2 from imageLoader() to the presenter factory, failing on null like
     * the others.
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
     * Supplies DataManager from dataManager(). It goes to the presenter factory, while the model
     * factory gets DataManager2.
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
     * Collects the two required inputs. Setters return this for chaining and reject null at once;
     * a repeated call replaces the earlier value.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private WareManageModule wareManageModule;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            // A null argument throws NullPointerException here, before build() is reached.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder wareManageModule(WareManageModule wareManageModule) {
            this.wareManageModule = Preconditions.checkNotNull(wareManageModule);
            return this;
        }

        /**
         * Checks the module before appComponent, so when both are missing the message names
         * WareManageModule. For example, builder().initialize(c).build() throws
         * IllegalStateException for the module. Each successful call makes a new component with
         * its own caches.
         */
        public WareManageActivityInjector build() {
            if (this.wareManageModule == null) {
                throw new IllegalStateException(WareManageModule.class.getCanonicalName() + " must be set");
            }

            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new WareManageComponentImpl(this);
        }
    }
}
