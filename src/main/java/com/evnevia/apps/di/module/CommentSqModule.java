/*
 * Keeps one ObjectListContract view for the module's whole life and returns the CommentSqModel
 * unchanged as the list contract's model.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.model.CommentSqModel;

/**
 * Holds the view of CommentSqActivity and hands out its model under the contract's model role.
 */
public class CommentSqModule {
    /**
     * Only the constructor sets this field, so getView returns this same instance each time.
     */
    private ObjectListContract.View view;

    public CommentSqModule(ObjectListContract.View view) {
        this.view = view;
    }

    public ObjectListContract.Model provideCommentSqContract(CommentSqModel model) {
        return model;
    }

    public ObjectListContract.View getView() {
        return this.view;
    }
}
