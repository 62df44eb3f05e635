/*
 * Assembles the presenter for RegisterActivity: a caller gets a Builder, supplies an AppComponent
 * and a RegisterModule, and build() returns an injector. Every inject call makes a new
 * RegisterModel from app-wide services and a new presenter, so nothing is cached between calls.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.RegisterModule;
import com.evnevia.apps.mvp.model.RegisterModel;
import com.evnevia.apps.mvp.model.RegisterModelFactory;
import com.evnevia.apps.mvp.presenter.RegisterPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.RegisterActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of RegisterActivity from a RegisterModule and the shared AppComponent.
 */
public final class RegisterComponent implements RegisterActivityInjector {
    private final RegisterModule module;
    private final AppComponent appComponent;

    /**
     * Private, so instances come only from Builder.build, which has already rejected a missing
     * module or AppComponent; both fields are therefore non-null.
     */
    private RegisterComponent(Builder builder) {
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
    public void inject(RegisterActivity view) {
        // The model is built first because the lambda below captures it; the method references
        // only read each app-wide service when the factory calls them.
        RegisterModel model = RegisterModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        PresenterInjector.injectPresenter(view, RegisterPresenterFactory.create(() -> module.provideRegisterContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private RegisterModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            // checkNotNull throws NullPointerException at once, so a null never reaches the field;
            // build then only has to catch a setter that was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder registerModule(RegisterModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public RegisterActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RegisterComponent(this);
        }
    }
}
