/*
 * Keeps the PushWareContract view given at construction and binds PushWareModel to
 * PushWareContract.Model without conversion.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.PushWareContract;
import com.evnevia.apps.mvp.model.PushWareModel;

/**
 * Holds the view of PushWareActivity and hands out its model under the contract's model role.
 */
public class PushWareModule {
    private PushWareContract.View view;

    public PushWareModule(PushWareContract.View view) {
        this.view = view;
    }

    /**
     * This is a plain upcast, so the caller gets back the exact PushWareModel it passed.
     */
    public PushWareContract.Model providePushWareContract(PushWareModel model) {
        return model;
    }

    public PushWareContract.View getView() {
        return this.view;
    }
}
