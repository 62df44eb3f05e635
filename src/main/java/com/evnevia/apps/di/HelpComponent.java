/*
 * Wires HelpActivity to its presenter by hand, with no generated code. A Builder gathers a
 * HelpModule and the shared AppComponent, and build refuses to proceed if either is absent. Each
 * inject call then creates a new HelpModel and presenter, handing AppComponent's services over as
 * method references that the factories call when they build.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.HelpModule;
import com.evnevia.apps.mvp.model.HelpModel;
import com.evnevia.apps.mvp.model.HelpModelFactory;
import com.evnevia.apps.mvp.presenter.HelpPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.me.HelpActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of HelpActivity from a HelpModule and the shared AppComponent.
 */
public final class HelpComponent implements HelpActivityInjector {
    private final HelpModule module;
    private final AppComponent appComponent;

    private HelpComponent(Builder builder) {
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
    public void inject(HelpActivity view) {
        // get() runs the factory at once, so every inject call gets its own model built from
        // dataManager2, gson and the application.
        HelpModel model = HelpModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        // The contract lambda captures that same model, pairing it with the new presenter. The
        // view comes from the module, not from the inject argument.
        PresenterInjector.injectPresenter(view, HelpPresenterFactory.create(() -> module.provideHelpContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private HelpModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            // A null argument fails here at once; a setter that is never called is caught later by
            // build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder helpModule(HelpModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public HelpActivityInjector build() {
            // Both parts must be present, and the message names the type that is missing.
            if (module == null) {
                throw new IllegalStateException(HelpModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new HelpComponent(this);
        }
    }
}
