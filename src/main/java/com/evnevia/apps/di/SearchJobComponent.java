/*
 * Prepares SearchJobActivity: once a Builder has an AppComponent and a SearchJobModule, the built
 * component can inject any number of such activities. Each injection creates a SearchModel, which
 * the module exposes as the contract model, and a presenter from SearchJobPresenterFactory that
 * PresenterInjector places into the view.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.SearchJobModule;
import com.evnevia.apps.mvp.model.SearchModel;
import com.evnevia.apps.mvp.model.SearchModelFactory;
import com.evnevia.apps.mvp.presenter.SearchJobPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.SearchJobActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of SearchJobActivity from a SearchJobModule and the shared AppComponent.
 */
public final class SearchJobComponent implements SearchJobActivityInjector {
    private final SearchJobModule module;
    private final AppComponent appComponent;

    private SearchJobComponent(Builder builder) {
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
    public void inject(SearchJobActivity view) {
        // The model type here is SearchModel from SearchModelFactory, which
        // provideSearchJobContract must accept for this to compile.
        SearchModel model = SearchModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        // Every argument is a supplier, so a service the factory never asks for is never read from
        // the AppComponent.
        PresenterInjector.injectPresenter(view, SearchJobPresenterFactory.create(() -> module.provideSearchJobContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private SearchJobModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Like initialize, this rejects null immediately and may be called again to replace the
         * module.
         */
        public Builder searchJobModule(SearchJobModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public SearchJobActivityInjector build() {
            // The two checks report only the first missing value; if neither was set, the message
            // names SearchJobModule.
            if (module == null) {
                throw new IllegalStateException(SearchJobModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SearchJobComponent(this);
        }
    }
}
