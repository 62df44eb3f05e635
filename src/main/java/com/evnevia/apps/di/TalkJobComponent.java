/*
 * Gives TalkJobFragment its presenter by combining services from the app-wide AppComponent with
 * the view and contract supplied by a TalkJobModule. The Builder must receive both, and build()
 * checks them. Every inject call then constructs a new TalkJobModel and presenter rather than
 * reusing earlier ones.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.TalkJobModule;
import com.evnevia.apps.mvp.model.TalkJobModel;
import com.evnevia.apps.mvp.model.TalkJobModelFactory;
import com.evnevia.apps.mvp.presenter.TalkJobPresenterFactory;
import com.evnevia.apps.mvp.ui.fragment.quan.TalkJobFragment;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of TalkJobFragment from a TalkJobModule and the shared AppComponent.
 */
public final class TalkJobComponent implements TalkJobFragmentInjector {
    private final TalkJobModule module;
    private final AppComponent appComponent;

    private TalkJobComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    /**
     * Entry point for callers; the Builder's own constructor is private, so this is the only way
     * to obtain one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates the model, then the presenter around it, and puts the presenter into the view.
     */
    @Override
    public void inject(TalkJobFragment view) {
        // Evaluating appComponent::dataManager2 and the other method references needs a non-null
        // appComponent, which the constructor's origin in build guarantees.
        TalkJobModel model = TalkJobModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        // The presenter receives rxErrorHandler, application, imageLoader and dataManager, plus
        // the contract and the view from the module.
        PresenterInjector.injectPresenter(view, TalkJobPresenterFactory.create(() -> module.provideTalkJobContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private TalkJobModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder talkJobModule(TalkJobModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public TalkJobFragmentInjector build() {
            if (module == null) {
                throw new IllegalStateException(TalkJobModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                // Thrown when initialize was skipped, even if the module was set.
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new TalkJobComponent(this);
        }
    }
}
