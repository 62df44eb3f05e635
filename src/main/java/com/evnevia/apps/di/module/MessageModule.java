package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.MessageContract;
import com.evnevia.apps.mvp.model.MessageModel;

/**
 * Holds the view of MessageActivity and hands out its model under the contract's model role.
 */
public class MessageModule {
    private MessageContract.View2 view;

    public MessageModule(MessageContract.View2 view) {
        this.view = view;
    }

    public MessageContract.Presenter provideMessageContract(MessageModel model) {
        return model;
    }

    public MessageContract.View2 getView() {
        return this.view;
    }
}
