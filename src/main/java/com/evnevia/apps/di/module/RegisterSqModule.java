package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.SqContract;
import com.evnevia.apps.mvp.model.RegisterSqModel;

/**
 * Holds the view of RegisterSqActivity and hands out its model under the contract's model role.
 */
public class RegisterSqModule {
    private SqContract.View2 view;

    public RegisterSqModule(SqContract.View2 view) {
        this.view = view;
    }

    public SqContract.Presenter provideRegisterSqContract(RegisterSqModel model) {
        return model;
    }

    public SqContract.View2 getView() {
        return this.view;
    }
}
