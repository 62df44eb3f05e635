/*
 * Produces the presenter for JobDeliveryActivity without generated code. Callers chain builder(),
 * initialize and jobDeliveryModule, then build, which fails if either part is missing. Only then
 * can inject run. Inject creates a JobDeliveryModel from three AppComponent services, builds the
 * presenter around the model's contract and installs it in the activity. Nothing is cached between
 * calls.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.JobDeliveryModule;
import com.evnevia.apps.mvp.model.JobDeliveryModel;
import com.evnevia.apps.mvp.model.JobDeliveryModelFactory;
import com.evnevia.apps.mvp.presenter.JobDeliveryPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.JobDeliveryActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of JobDeliveryActivity from a JobDeliveryModule and the shared AppComponent.
 */
public final class JobDeliveryComponent implements JobDeliveryActivityInjector {
    private final JobDeliveryModule module;
    private final AppComponent appComponent;

    private JobDeliveryComponent(Builder builder) {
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
    public void inject(JobDeliveryActivity view) {
        // The model factory sees only dataManager2, gson and the application; the presenter's
        // other services are requested separately below.
        JobDeliveryModel model = JobDeliveryModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        // The module turns the model into the contract and supplies the view. Error handling,
        // image loading and dataManager come from the shared AppComponent.
        PresenterInjector.injectPresenter(view, JobDeliveryPresenterFactory.create(() -> module.provideJobDeliveryContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private JobDeliveryModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder jobDeliveryModule(JobDeliveryModule module) {
            // Null is rejected immediately. Calling this again replaces the earlier module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public JobDeliveryActivityInjector build() {
            // A builder whose module was never set cannot produce a component, so inject never
            // sees a null module.
            if (module == null) {
                throw new IllegalStateException(JobDeliveryModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new JobDeliveryComponent(this);
        }
    }
}
