/*
 * Assembles the home screen's presenter by hand. The Builder takes a HomeModule and the
 * AppComponent, build checks that both are there, and inject makes a new HomeModel and presenter
 * on each call and places the presenter into HomeActivity. AppComponent services are passed as
 * method references, so each is obtained when a factory asks for it rather than when the component
 * is built.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.HomeModule;
import com.evnevia.apps.mvp.model.HomeModel;
import com.evnevia.apps.mvp.model.HomeModelFactory;
import com.evnevia.apps.mvp.presenter.HomePresenterFactory;
import com.evnevia.apps.mvp.ui.activity.HomeActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of HomeActivity from a HomeModule and the shared AppComponent.
 */
public final class HomeComponent implements HomeActivityInjector {
    private final HomeModule module;
    private final AppComponent appComponent;

    private HomeComponent(Builder builder) {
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
    public void inject(HomeActivity view) {
        // The model is created first because the presenter's contract is built around it.
        HomeModel model = HomeModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        // The presenter receives dataManager while the model above got dataManager2. Only the
        // contract and the view come from the module.
        PresenterInjector.injectPresenter(view, HomePresenterFactory.create(() -> module.provideHomeContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private HomeModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder homeModule(HomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public HomeActivityInjector build() {
            // The order in which the setters were called does not matter; this step checks only
            // that both are present and names the missing type.
            if (module == null) {
                throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new HomeComponent(this);
        }
    }
}
