/*
 * Connects ResumeSqActivity to a presenter whose model and services come from the shared
 * AppComponent and whose view and contract come from a ResumeSqModule. Setup happens in two
 * phases: the Builder collects and validates both inputs, then inject performs the construction
 * for each view it is given.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.ResumeSqModule;
import com.evnevia.apps.mvp.model.ResumeSqModel;
import com.evnevia.apps.mvp.model.ResumeSqModelFactory;
import com.evnevia.apps.mvp.presenter.ResumeSqPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.ResumeSqActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of ResumeSqActivity from a ResumeSqModule and the shared AppComponent.
 */
public final class ResumeSqComponent implements ResumeSqActivityInjector {
    private final ResumeSqModule module;
    private final AppComponent appComponent;

    /**
     * Reads the builder's fields directly; the builder itself is not kept, so the component holds
     * only these two references.
     */
    private ResumeSqComponent(Builder builder) {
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
    public void inject(ResumeSqActivity view) {
        ResumeSqModel model = ResumeSqModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        // Six suppliers are passed in this order: contract, view, rxErrorHandler, application,
        // imageLoader, dataManager; the order must agree with the factory's create signature.
        PresenterInjector.injectPresenter(view, ResumeSqPresenterFactory.create(() -> module.provideResumeSqContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private ResumeSqModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder resumeSqModule(ResumeSqModule module) {
            // A null module throws NullPointerException here, before build, so the field holds
            // either nothing or a real module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public ResumeSqActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(ResumeSqModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ResumeSqComponent(this);
        }
    }
}
