/*
 * Wires the presenter for RegisterSqActivity from two sources: app-wide services read off the
 * AppComponent and the view held by a RegisterSqModule. Both must be given to the Builder before
 * build(), and each inject call makes a fresh RegisterSqModel and presenter.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.RegisterSqModule;
import com.evnevia.apps.mvp.model.RegisterSqModel;
import com.evnevia.apps.mvp.model.RegisterSqModelFactory;
import com.evnevia.apps.mvp.presenter.RegisterSqPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.RegisterSqActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of RegisterSqActivity from a RegisterSqModule and the shared AppComponent.
 */
public final class RegisterSqComponent implements RegisterSqActivityInjector {
    /**
     * Set once from the Builder and never reassigned; inject reads both on every call, so one
     * component can inject several views.
     */
    private final RegisterSqModule module;
    private final AppComponent appComponent;

    private RegisterSqComponent(Builder builder) {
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
    public void inject(RegisterSqActivity view) {
        RegisterSqModel model = RegisterSqModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        // The lambda passes the already built model through the module into the contract type;
        // module::getView supplies the view the presenter is built with.
        PresenterInjector.injectPresenter(view, RegisterSqPresenterFactory.create(() -> module.provideRegisterSqContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private RegisterSqModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Calling this again replaces the earlier module; only the value present when build runs
         * is copied into the component.
         */
        public Builder registerSqModule(RegisterSqModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public RegisterSqActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(RegisterSqModule.class.getCanonicalName() + " must be set");
            }
            // An AppComponent that was never set fails here with IllegalStateException, after the
            // module check has passed.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RegisterSqComponent(this);
        }
    }
}
