/*
 * Holds the MessageContract view passed in and binds MessageModel to MessageContract.Model with no
 * conversion.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.MessageContract;
import com.evnevia.apps.mvp.model.MessageModel;

/**
 * Holds the view of MessageActivity and hands out its model under the contract's model role.
 */
public class MessageModule {
    /**
     * The constructor sets this once. getView returns this reference, including null if null was
     * passed.
     */
    private MessageContract.View view;

    public MessageModule(MessageContract.View view) {
        this.view = view;
    }

    public MessageContract.Model provideMessageContract(MessageModel model) {
        return model;
    }

    public MessageContract.View getView() {
        return this.view;
    }
}
