/*
 * Produces the presenter for SettingActivity from shared services and a SettingModule. Callers
 * chain builder(), initialize, settingModule and build. The resulting injector can then serve any
 * number of SettingActivity instances, building a separate SettingModel and presenter for each.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.SettingModule;
import com.evnevia.apps.mvp.model.SettingModel;
import com.evnevia.apps.mvp.model.SettingModelFactory;
import com.evnevia.apps.mvp.presenter.SettingPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.me.SettingActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of SettingActivity from a SettingModule and the shared AppComponent.
 */
public final class SettingComponent implements SettingActivityInjector {
    private final SettingModule module;
    private final AppComponent appComponent;

    /**
     * Only Builder.build calls this, after confirming both inputs, so neither field is null for
     * the component's lifetime.
     */
    private SettingComponent(Builder builder) {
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
    public void inject(SettingActivity view) {
        // The model gets dataManager2, gson and application; none of the presenter's extra
        // services are given to it.
        SettingModel model = SettingModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        PresenterInjector.injectPresenter(view, SettingPresenterFactory.create(() -> module.provideSettingContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private SettingModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            // A null AppComponent throws here rather than at build, so build's missing-input
            // message applies only to calls that were skipped.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder settingModule(SettingModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public SettingActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Each build creates a new component, so one Builder can produce several components
            // sharing the same module and AppComponent.
            return new SettingComponent(this);
        }
    }
}
