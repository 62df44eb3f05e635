/*
 * Sets up the ModifyInfoActivity presenter without generated code. The Builder holds a
 * ModifyInfoModule and the AppComponent until build confirms both exist. inject then creates a new
 * ModifyInfoModel from AppComponent's dataManager2, gson and application, wraps it in the module's
 * contract, adds the shared error handler, image loader and dataManager, and installs the
 * presenter.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.ModifyInfoModule;
import com.evnevia.apps.mvp.model.ModifyInfoModel;
import com.evnevia.apps.mvp.model.ModifyInfoModelFactory;
import com.evnevia.apps.mvp.presenter.ModifyInfoPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.me.ModifyInfoActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of ModifyInfoActivity from a ModifyInfoModule and the shared AppComponent.
 */
public final class ModifyInfoComponent implements ModifyInfoActivityInjector {
    /**
     * Set once and kept for every later inject call.
     */
    private final ModifyInfoModule module;
    private final AppComponent appComponent;

    private ModifyInfoComponent(Builder builder) {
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
    public void inject(ModifyInfoActivity view) {
        // get() builds the model now, so it is never shared between injections.
        ModifyInfoModel model = ModifyInfoModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        // The contract captures that model, and the module provides the view the presenter works
        // with.
        PresenterInjector.injectPresenter(view, ModifyInfoPresenterFactory.create(() -> module.provideModifyInfoContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private ModifyInfoModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder modifyInfoModule(ModifyInfoModule module) {
            // Null fails here; calling this again replaces the earlier module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public ModifyInfoActivityInjector build() {
            // Build order is fixed: the module is checked before the AppComponent, and the missing
            // type is named in the message.
            if (module == null) {
                throw new IllegalStateException(ModifyInfoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ModifyInfoComponent(this);
        }
    }
}
