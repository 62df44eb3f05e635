/*
 * Holds the PushJobContract view passed in and maps PushJobModel to PushJobContract.Model
 * unchanged.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.PushJobContract;
import com.evnevia.apps.mvp.model.PushJobModel;

/**
 * Holds the view of PushJobActivity and hands out its model under the contract's model role.
 */
public class PushJobModule {
    /**
     * The constructor sets this once, so getView returns the same reference for the module's life.
     */
    private PushJobContract.View view;

    public PushJobModule(PushJobContract.View view) {
        this.view = view;
    }

    public PushJobContract.Model providePushJobContract(PushJobModel model) {
        return model;
    }

    public PushJobContract.View getView() {
        return this.view;
    }
}
