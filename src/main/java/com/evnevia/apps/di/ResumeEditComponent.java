/*
 * Creates a presenter for ResumeEditActivity each time inject runs, drawing on app services from
 * an AppComponent and on a ResumeEditModule. The Builder enforces that both are supplied. The
 * component keeps them and repeats the model-then-presenter sequence on every call, never reusing
 * earlier objects.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.ResumeEditModule;
import com.evnevia.apps.mvp.model.ResumeEditModel;
import com.evnevia.apps.mvp.model.ResumeEditModelFactory;
import com.evnevia.apps.mvp.presenter.ResumeEditPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.me.ResumeEditActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of ResumeEditActivity from a ResumeEditModule and the shared AppComponent.
 */
public final class ResumeEditComponent implements ResumeEditActivityInjector {
    /**
     * Both references are final and, because the constructor is reachable only from build, never
     * null.
     */
    private final ResumeEditModule module;
    private final AppComponent appComponent;

    private ResumeEditComponent(Builder builder) {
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
    public void inject(ResumeEditActivity view) {
        // get() is called straight away, so a failure while creating the model surfaces here
        // before any presenter is made.
        ResumeEditModel model = ResumeEditModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        PresenterInjector.injectPresenter(view, ResumeEditPresenterFactory.create(() -> module.provideResumeEditContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private ResumeEditModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Returns this so calls can be chained, for example
         * builder().initialize(app).resumeEditModule(m).build().
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder resumeEditModule(ResumeEditModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Declared to return the injector interface, so callers hold that type rather than
         * ResumeEditComponent.
         */
        public ResumeEditActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(ResumeEditModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ResumeEditComponent(this);
        }
    }
}
