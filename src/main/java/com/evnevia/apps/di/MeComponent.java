/*
 * Prepares MeFragment's presenter without generated code. A Builder collects a MeModule and the
 * shared AppComponent and checks both in build. Each inject call makes a new MeModel from
 * dataManager2, gson and the application, wraps it in the module's contract and puts the resulting
 * presenter into the fragment.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.MeModule;
import com.evnevia.apps.mvp.model.MeModel;
import com.evnevia.apps.mvp.model.MeModelFactory;
import com.evnevia.apps.mvp.presenter.MePresenterFactory;
import com.evnevia.apps.mvp.ui.fragment.MeFragment;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of MeFragment from a MeModule and the shared AppComponent.
 */
public final class MeComponent implements MeFragmentInjector {
    private final MeModule module;
    private final AppComponent appComponent;

    /**
     * Copies the Builder's checked values, so both fields are non-null here.
     */
    private MeComponent(Builder builder) {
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
    public void inject(MeFragment view) {
        // The model is built eagerly by get() and is not shared with any earlier injection.
        MeModel model = MeModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        // AppComponent services are passed as method references, read when the presenter factory
        // runs rather than stored here.
        PresenterInjector.injectPresenter(view, MePresenterFactory.create(() -> module.provideMeContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private MeModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder meModule(MeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public MeFragmentInjector build() {
            // Fails with the missing type's name if meModule was never called.
            if (module == null) {
                throw new IllegalStateException(MeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MeComponent(this);
        }
    }
}
