/*
 * Builds LoginActivity's presenter by hand. The nested Builder needs a LoginModule and the
 * application's AppComponent and will not build without both. inject then runs two factories in
 * order, first the LoginModel from AppComponent services and then the presenter wrapping that
 * model's contract, and finally hands the presenter to the activity through PresenterInjector.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.LoginModule;
import com.evnevia.apps.mvp.model.LoginModel;
import com.evnevia.apps.mvp.model.LoginModelFactory;
import com.evnevia.apps.mvp.presenter.LoginPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.LoginActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of LoginActivity from a LoginModule and the shared AppComponent.
 */
public final class LoginComponent implements LoginActivityInjector {
    /**
     * Immutable after construction; the Builder is the only place that sets them.
     */
    private final LoginModule module;
    private final AppComponent appComponent;

    private LoginComponent(Builder builder) {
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
    public void inject(LoginActivity view) {
        // get() forces creation now, so each injected activity has its own LoginModel.
        LoginModel model = LoginModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        // The contract is made from the model just created, which ties the presenter to it; the
        // remaining suppliers point at AppComponent.
        PresenterInjector.injectPresenter(view, LoginPresenterFactory.create(() -> module.provideLoginContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private LoginModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            // A null AppComponent throws here rather than during inject.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder loginModule(LoginModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public LoginActivityInjector build() {
            // Checked before the AppComponent, so when both are missing the module's type is the
            // one named.
            if (module == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LoginComponent(this);
        }
    }
}
