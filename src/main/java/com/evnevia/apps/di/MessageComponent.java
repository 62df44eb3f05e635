/*
 * Injects the presenter of MessageActivity by hand. Setting up a component takes builder(),
 * initialize with the AppComponent and messageModule, then build, which stops with an exception if
 * either was skipped. The finished component makes a new MessageModel and presenter on every
 * inject call. It passes AppComponent's services as method references and places the presenter
 * into the activity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.di.module.MessageModule;
import com.evnevia.apps.mvp.model.MessageModel;
import com.evnevia.apps.mvp.model.MessageModelFactory;
import com.evnevia.apps.mvp.presenter.MessagePresenterFactory;
import com.evnevia.apps.mvp.ui.activity.me.MessageActivity;
import com.synews.hammer.base.PresenterInjector;
import com.synews.hammer.di.component.AppComponent;

import dagger.internal.Preconditions;

/**
 * Builds the presenter of MessageActivity from a MessageModule and the shared AppComponent.
 */
public final class MessageComponent implements MessageActivityInjector {
    private final MessageModule module;
    private final AppComponent appComponent;

    /**
     * Only reachable through build, which has already ruled out null parts.
     */
    private MessageComponent(Builder builder) {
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
    public void inject(MessageActivity view) {
        // The model is made first and eagerly, from dataManager2, gson and the application.
        MessageModel model = MessageModelFactory.create(appComponent::dataManager2, appComponent::gson, appComponent::application).get();
        // The contract wraps the model just made; the view is taken from the module, and the other
        // arguments are AppComponent suppliers.
        PresenterInjector.injectPresenter(view, MessagePresenterFactory.create(() -> module.provideMessageContract(model), module::getView,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::dataManager).get());
    }

    public static final class Builder {
        private MessageModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder initialize(AppComponent appComponent) {
            // Null is refused at once; a missing call is caught in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder messageModule(MessageModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public MessageActivityInjector build() {
            // Both parts are required, and the thrown message names whichever type was not set,
            // checking the module first.
            if (module == null) {
                throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MessageComponent(this);
        }
    }
}
