/*
 * Builds and hands ResetPasswordActivity its presenter. The Builder gathers a ResetPasswordModule
 * and an AppComponent and refuses to build without either. On each inject the component uses them
 * in order: first a ResetPasswordModel from dataManager2, gson and application, then a presenter
 * from that model, the module's view and further app services.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.ResetPasswordModule;
import com.evnevia.apps.mvp.model.ResetPasswordModel;
import com.evnevia.apps.mvp.model.ResetPasswordModelFactory;
import com.evnevia.apps.mvp.presenter.ResetPasswordPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.ResetPasswordActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of ResetPasswordActivity from a ResetPasswordModule and the shared AppComponent.
 */
public final class ResetPasswordComponent implements ResetPasswordActivityInjector {
    private final ResetPasswordModule module;
    private final AppComponent appComponent;

    /**
     * Copies the builder's references, so later setter calls on the same Builder do not affect a
     * component already built.
     */
    private ResetPasswordComponent(Builder builder) {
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
    public void inject(ResetPasswordActivity view) {
        ResetPasswordModel model = ResetPasswordModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        // The model reaches the presenter factory through module.provideSearchContract, wrapped in
        // a supplier like every other argument, so the factory decides when each value is read.
        PresenterInjector.injectPresenter(view, ResetPasswordPresenterFactory.create(() -> module.provideSearchContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private ResetPasswordModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder resetPasswordModule(ResetPasswordModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public ResetPasswordActivityInjector build() {
            // Missing inputs are reported here rather than in the setters, module first, with the
            // class's canonical name in the message.
            if (module == null) {
                throw new IllegalStateException(ResetPasswordModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ResetPasswordComponent(this);
        }
    }
}
