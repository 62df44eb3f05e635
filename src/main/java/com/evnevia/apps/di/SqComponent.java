/*
 * Injects SqFragment with a presenter assembled from the shared AppComponent and a SqModule. The
 * Builder validates both inputs first. On each inject the component then builds a SqModel, wraps
 * it through the module and installs a new presenter.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.SqModule;
import com.evnevia.apps.mvp.model.SqModel;
import com.evnevia.apps.mvp.model.SqModelFactory;
import com.evnevia.apps.mvp.presenter.SqPresenterFactory;
import com.evnevia.apps.mvp.ui.fragment.SqFragment;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of SqFragment from a SqModule and the shared AppComponent.
 */
public final class SqComponent implements SqFragmentInjector {
    /**
     * Final references copied from the Builder; inject reads them on every call but never changes
     * them.
     */
    private final SqModule module;
    private final AppComponent appComponent;

    private SqComponent(Builder builder) {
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
    public void inject(SqFragment view) {
        // Built before the presenter factory runs, because the contract lambda closes over this
        // local.
        SqModel model = SqModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        // module::getView supplies the view the presenter is built with; the fragment parameter is
        // handed only to PresenterInjector.
        PresenterInjector.injectPresenter(view, SqPresenterFactory.create(() -> module.provideSqContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private SqModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder sqModule(SqModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public SqFragmentInjector build() {
            // Both inputs are required; this check fires when sqModule was never called.
            if (module == null) {
                throw new IllegalStateException(SqModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SqComponent(this);
        }
    }
}
