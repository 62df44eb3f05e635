package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.model.CommentSqModel;

/**
 * Holds the view of CommentSqActivity and hands out its model under the contract's model role.
 */
public class CommentSqModule {
    private ObjectListContract.View2 view;

    public CommentSqModule(ObjectListContract.View2 view) {
        this.view = view;
    }

    public ObjectListContract.Presenter provideCommentSqContract(CommentSqModel model) {
        return model;
    }

    public ObjectListContract.View2 getView() {
        return this.view;
    }
}
