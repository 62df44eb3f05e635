/*
 * Stores a PushContract view and exposes PushModel as PushContract.Model by returning it directly.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.PushContract;
import com.evnevia.apps.mvp.model.PushModel;

/**
 * Holds the view of PushActivity and hands out its model under the contract's model role.
 */
public class PushModule {
    private PushContract.View view;

    public PushModule(PushContract.View view) {
        this.view = view;
    }

    /**
     * This only widens the type, so the same PushModel instance is returned.
     */
    public PushContract.Model providePushContract(PushModel model) {
        return model;
    }

    public PushContract.View getView() {
        return this.view;
    }
}
