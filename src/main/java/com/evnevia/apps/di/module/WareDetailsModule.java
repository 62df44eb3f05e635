package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.WareCommentContract;
import com.evnevia.apps.mvp.model.WareDetailsModel;

/**
 * Holds the view of WareDetailsActivity and hands out its model under the contract's model role.
 */
public class WareDetailsModule {
    private WareCommentContract.View2 view;

    public WareDetailsModule(WareCommentContract.View2 view) {
        this.view = view;
    }

    public WareCommentContract.Presenter provideWareDetailsContract(WareDetailsModel model) {
        return model;
    }

    public WareCommentContract.View2 getView() {
        return this.view;
    }
}
