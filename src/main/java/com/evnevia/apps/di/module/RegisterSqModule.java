/*
 * Keeps an SqContract view and hands back RegisterSqModel, unchanged, as SqContract.Model.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.SqContract;
import com.evnevia.apps.mvp.model.RegisterSqModel;

/**
 * Holds the view of RegisterSqActivity and hands out its model under the contract's model role.
 */
public class RegisterSqModule {
    private SqContract.View view;

    public RegisterSqModule(SqContract.View view) {
        this.view = view;
    }

    /**
     * This is an upcast only: the returned model is the very object passed in, so its state is
     * shared with the caller.
     */
    public SqContract.Model provideRegisterSqContract(RegisterSqModel model) {
        return model;
    }

    public SqContract.View getView() {
        return this.view;
    }
}
