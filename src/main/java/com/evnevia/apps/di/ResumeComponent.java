/*
 * Supplies ResumeActivity with a presenter built from app-wide services and a ResumeModule. A
 * Builder must receive both before build(), which then returns the component as a
 * ResumeActivityInjector. Each inject call constructs a new ResumeModel and a new presenter and
 * installs that presenter through PresenterInjector.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.ResumeModule;
import com.evnevia.apps.mvp.model.ResumeModel;
import com.evnevia.apps.mvp.model.ResumeModelFactory;
import com.evnevia.apps.mvp.presenter.ResumePresenterFactory;
import com.evnevia.apps.mvp.ui.activity.me.ResumeActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of ResumeActivity from a ResumeModule and the shared AppComponent.
 */
public final class ResumeComponent implements ResumeActivityInjector {
    private final ResumeModule module;
    private final AppComponent appComponent;

    private ResumeComponent(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    /**
     * Returns a new, empty Builder on each call; both of its setters must run before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates the model, then the presenter around it, and puts the presenter into the view.
     */
    @Override
    public void inject(ResumeActivity view) {
        // dataManager2 goes to the model, while the presenter below gets dataManager together with
        // rxErrorHandler, application and imageLoader.
        ResumeModel model = ResumeModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        // The presenter's view comes from module::getView rather than from the view argument,
        // which is passed only to PresenterInjector.
        PresenterInjector.injectPresenter(view, ResumePresenterFactory.create(() -> module.provideResumeContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private ResumeModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder resumeModule(ResumeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public ResumeActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(ResumeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                // Reached only when a module is present but no AppComponent was set.
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ResumeComponent(this);
        }
    }
}
