/*
 * Sets up the presenter for WareFragment. A Builder collects an AppComponent and a WareModule,
 * both mandatory, and build() returns a WareFragmentInjector. inject then creates a WareModel from
 * app services, passes it through the module into a new presenter, and installs that presenter on
 * the fragment.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.WareModule;
import com.evnevia.apps.mvp.model.WareModel;
import com.evnevia.apps.mvp.model.WareModelFactory;
import com.evnevia.apps.mvp.presenter.WarePresenterFactory;
import com.evnevia.apps.mvp.ui.fragment.WareFragment;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of WareFragment from a WareModule and the shared AppComponent.
 */
public final class WareComponent implements WareFragmentInjector {
    private final WareModule module;
    private final AppComponent appComponent;

    /**
     * Copies references only; the module and AppComponent objects are shared with whoever else
     * holds them.
     */
    private WareComponent(Builder builder) {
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
    public void inject(WareFragment view) {
        // A new model per call means two fragments injected by this component never share a model.
        WareModel model = WareModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        PresenterInjector.injectPresenter(view, WarePresenterFactory.create(() -> module.provideWareContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private WareModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Rejects null with NullPointerException; a later call overwrites the earlier module.
         */
        public Builder wareModule(WareModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public WareFragmentInjector build() {
            // Both inputs are required; the module is checked first, and a missing one is named by
            // its canonical class name.
            if (module == null) {
                throw new IllegalStateException(WareModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WareComponent(this);
        }
    }
}
