/*
 * Builds MyRecActivity's presenter without generated code. A Builder must be given a MyRecModule
 * and the app-wide AppComponent, and build throws if either is missing. Each inject call then
 * makes a new MyRecModel and a presenter around its contract, with AppComponent services supplied
 * as method references, and hands the presenter to the activity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.MyRecModule;
import com.evnevia.apps.mvp.model.MyRecModel;
import com.evnevia.apps.mvp.model.MyRecModelFactory;
import com.evnevia.apps.mvp.presenter.MyRecPresenterFactory;
import com.evnevia.apps.mvp.ui.activity.me.MyRecActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of MyRecActivity from a MyRecModule and the shared AppComponent.
 */
public final class MyRecComponent implements MyRecActivityInjector {
    private final MyRecModule module;
    private final AppComponent appComponent;

    /**
     * Both fields come from a Builder that has passed the null checks in build.
     */
    private MyRecComponent(Builder builder) {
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
    public void inject(MyRecActivity view) {
        // Each call builds its own model at once through get(), using dataManager2, gson and the
        // application.
        MyRecModel model = MyRecModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        // The model reaches the presenter only through the module's contract; the view also comes
        // from the module.
        PresenterInjector.injectPresenter(view, MyRecPresenterFactory.create(() -> module.provideMyRecContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private MyRecModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder myRecModule(MyRecModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public MyRecActivityInjector build() {
            // If myRecModule was never called, this throws with the module type's name before the
            // AppComponent is checked.
            if (module == null) {
                throw new IllegalStateException(MyRecModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MyRecComponent(this);
        }
    }
}
