/*
 * Supplies a WebActivity with a WebPresenter built from services on an AppComponent and from a
 * WebModule. Builder takes both inputs, and build() throws unless both were given, then the
 * constructor runs initialize. initialize chains uncached adapters over AppComponent into
 * DoubleCheck providers for the model, the BaseContract model and view, and the presenter. inject
 * fetches the presenter from presenterProvider and passes it to PresenterInjector.injectPresenter.
 * Because that provider caches, all inject calls on one component share one presenter.
 */
package com.evnevia.apps.di;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.di.module.WebModule;
import com.evnevia.apps.di.module.WebModuleModelFactory;
import com.evnevia.apps.di.module.WebViewFactory;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.WebModel;
import com.evnevia.apps.mvp.model.WebModelFactory;
import com.evnevia.apps.mvp.presenter.WebPresenter;
import com.evnevia.apps.mvp.presenter.WebPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.WebActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.http.imageloader.ImageLoader2;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebComponentImpl implements WebActivityInjector {
    /**
     * The six adapter fields ask AppComponent anew on each get(). The four generic Provider fields
     * are DoubleCheck-wrapped and cache one value per component.
     */
    private ApplicationProvider applicationProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private GsonProvider gsonProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private Provider<BaseContract.View> viewProvider;
    private Provider<WebModel> modelProvider;
    private Provider<WebPresenter> presenterProvider;
    private AppManagerProvider appManagerProvider;
    private Provider<BaseContract.Model> contractModelProvider;
    private ManagerProvider managerProvider;

    /**
     * Private, so components are made only by Builder.build(), after both inputs are checked.
     */
    private WebComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call starts a fresh Builder; its constructor is private, so this is the only entry.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The model is created before contractModelProvider, and both module bindings before the
     * presenter, because each factory takes the earlier providers. Nothing is built until a get().
     */
    private void initialize(final Builder builder) {
        // Gives the model factory its DataManager2, next to gsonProvider and applicationProvider.
        managerProvider =new ManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck caches the model per component, so contractModelProvider and any later get()
        // share one instance.
        this.modelProvider = DoubleCheck.provider(
                WebModelFactory.create(managerProvider, gsonProvider, applicationProvider));
        // Typed BaseContract.Model and built from webModule plus the cached model.
        this.contractModelProvider = DoubleCheck.provider(
                WebModuleModelFactory.create(
                        builder.webModule, modelProvider));
        // Typed BaseContract.View. It needs only webModule and is cached per component.
        this.viewProvider = DoubleCheck.provider(
                WebViewFactory.create(
                        builder.webModule));
        // These three adapters serve only the presenter factory.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Cached per component: WebPresenterFactory's result is produced once and reused by every
        // inject on this component.
        this.presenterProvider = DoubleCheck.provider(
                WebPresenterFactory.create(
                        contractModelProvider, viewProvider, errorHandlerProvider, this.applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * The first get() runs the presenter factory and caches the result; later calls skip it.
     */
    private WebActivity injectActivity(WebActivity instance) {
        PresenterInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(WebActivity activity) {
        injectActivity(activity);
    }

    /**
     * Exposes AppComponent.application() as Provider<Application>; every get() calls the component
     * again.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // Preconditions.checkNotNull throws NullPointerException with this message on a null
            // result. The failure shows up on first use, not at build().
            return Preconditions.checkNotNull(
                    this.appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern, for the RxErrorHandler handed to the presenter factory.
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
     * Same adapter pattern, for the Gson handed to the model factory.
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
     * Reads dataManager2(); only the model factory consumes it.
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
     * Passes the ImageLoader2 from imageLoader() to the presenter factory, failing on null like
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
     * Provides DataManager from dataManager() to the presenter factory, separate from the
     * DataManager2 the model factory uses.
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
     * Gathers the AppComponent and WebModule. Setters chain, reject null on the spot, and let a
     * later call replace an earlier value.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private WebModule webModule;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            // A null argument throws NullPointerException immediately.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder webModule(WebModule webModule) {
            this.webModule = Preconditions.checkNotNull(webModule);
            return this;
        }

        /**
         * webModule is checked before appComponent, so builder().initialize(c).build() fails
         * naming WebModule. Each successful build returns an independent component with its own
         * caches.
         */
        public WebActivityInjector build() {
            if (this.webModule == null) {
                throw new IllegalStateException(WebModule.class.getCanonicalName() + " must be set");
            }

            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new WebComponentImpl(this);
        }
    }
}
