/*
 * Stores a CommentContract view and passes a CommentModel through as CommentContract.Model without
 * changing it.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.CommentContract;
import com.evnevia.apps.mvp.model.CommentModel;

/**
 * Holds the view of CommentActivity and hands out its model under the contract's model role.
 */
public class CommentModule {
    private CommentContract.View view;

    public CommentModule(CommentContract.View view) {
        this.view = view;
    }

    public CommentContract.Model provideCommentContract(CommentModel model) {
        return model;
    }

    /**
     * Returns the constructor's view, which may be null since it is never checked.
     */
    public CommentContract.View getView() {
        return this.view;
    }
}
