/*
 * Fits WareDetailsActivity with a presenter. The Builder accepts an AppComponent and a
 * WareDetailsModule and will not build without both. On each inject the resulting component makes
 * a WareDetailsModel from dataManager2, gson and application, passes it through the module as the
 * contract model, and hands a new presenter to PresenterInjector.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.WareDetailsModule;
import com.evnevia.apps.mvp.model.WareDetailsModel;
import com.evnevia.apps.mvp.model.WareDetailsModelFactory;
import com.evnevia.apps.mvp.presenter.WareDetailsPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.WareDetailsActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of WareDetailsActivity from a WareDetailsModule and the shared AppComponent.
 */
public final class WareDetailsComponent implements WareDetailsActivityInjector {
    /**
     * Kept for the component's lifetime and read on every inject; set only by the private
     * constructor.
     */
    private final WareDetailsModule module;
    private final AppComponent appComponent;

    private WareDetailsComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates the model, then the presenter around it, and puts the presenter into the view.
     */
    @Override
    public void inject(WareDetailsActivity view) {
        WareDetailsModel model = WareDetailsModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        // The lambda defers the call to provideWareDetailsContract until the factory asks for the
        // contract; the model it receives was already built above.
        PresenterInjector.injectPresenter(view, WareDetailsPresenterFactory.create(() -> module.provideWareDetailsContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private WareDetailsModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder wareDetailsModule(WareDetailsModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public WareDetailsActivityInjector build() {
            // Reached when wareDetailsModule was never called, since that setter itself rejects
            // null.
            if (module == null) {
                throw new IllegalStateException(WareDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Each call yields a distinct component holding the builder's current references.
            return new WareDetailsComponent(this);
        }
    }
}
