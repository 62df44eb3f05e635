package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.PushWareContract;
import com.evnevia.apps.mvp.model.PushWareModel;

/**
 * Holds the view of PushWareActivity and hands out its model under the contract's model role.
 */
public class PushWareModule {
    private PushWareContract.View2 view;

    public PushWareModule(PushWareContract.View2 view) {
        this.view = view;
    }

    public PushWareContract.Presenter providePushWareContract(PushWareModel model) {
        return model;
    }

    public PushWareContract.View2 getView() {
        return this.view;
    }
}
