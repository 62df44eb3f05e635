/*
 * Connects JobFragment to its presenter without generated code. The Builder must receive a
 * JobModule and the AppComponent before build. After that, every inject call builds a new JobModel
 * from AppComponent services and a new presenter around it, then hands that presenter to the
 * fragment through PresenterInjector.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.JobModule;
import com.evnevia.apps.mvp.model.JobModel;
import com.evnevia.apps.mvp.model.JobModelFactory;
import com.evnevia.apps.mvp.presenter.JobPresenterFactory;
import com.evnevia.apps.mvp.ui.fragment.JobFragment;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of JobFragment from a JobModule and the shared AppComponent.
 */
public final class JobComponent implements JobFragmentInjector {
    /**
     * Both fields are set once from the Builder and never change, so one component can inject any
     * number of fragments.
     */
    private final JobModule module;
    private final AppComponent appComponent;

    private JobComponent(Builder builder) {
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
    public void inject(JobFragment view) {
        // Calling get() right away gives a separate model for each injection, never a shared one.
        JobModel model = JobModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        // The lambda wraps the model in the module's contract. The other arguments are suppliers
        // read from AppComponent when the factory runs.
        PresenterInjector.injectPresenter(view, JobPresenterFactory.create(() -> module.provideJobContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private JobModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder jobModule(JobModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public JobFragmentInjector build() {
            // Throws if jobModule was never called, before the AppComponent check.
            if (module == null) {
                throw new IllegalStateException(JobModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new JobComponent(this);
        }
    }
}
