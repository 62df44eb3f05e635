package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.CommentContract;
import com.evnevia.apps.mvp.model.CommentModel;

/**
 * Holds the view of CommentActivity and hands out its model under the contract's model role.
 */
public class CommentModule {
    private CommentContract.View2 view;

    public CommentModule(CommentContract.View2 view) {
        this.view = view;
    }

    public CommentContract.Presenter provideCommentContract(CommentModel model) {
        return model;
    }

    public CommentContract.View2 getView() {
        return this.view;
    }
}
