package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.PushJobContract;
import com.evnevia.apps.mvp.model.PushJobModel;

/**
 * Holds the view of PushJobActivity and hands out its model under the contract's model role.
 */
public class PushJobModule {
    private PushJobContract.View2 view;

    public PushJobModule(PushJobContract.View2 view) {
        this.view = view;
    }

    public PushJobContract.Presenter providePushJobContract(PushJobModel model) {
        return model;
    }

    public PushJobContract.View2 getView() {
        return this.view;
    }
}
