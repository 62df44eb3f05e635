/*
 * Keeps the WareCommentContract view supplied at construction and returns the WareDetailsModel
 * argument untouched, typed as WareCommentContract.Model. The view reference stays the same for
 * the module's whole life.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.WareCommentContract;
import com.evnevia.apps.mvp.model.WareDetailsModel;

/**
 * Holds the view of WareDetailsActivity and hands out its model under the contract's model role.
 */
public class WareDetailsModule {
    private WareCommentContract.View view;

    public WareDetailsModule(WareCommentContract.View view) {
        this.view = view;
    }

    public WareCommentContract.Model provideWareDetailsContract(WareDetailsModel model) {
        return model;
    }

    public WareCommentContract.View getView() {
        return this.view;
    }
}
