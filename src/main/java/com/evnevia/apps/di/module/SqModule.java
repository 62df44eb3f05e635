/*
 * Keeps the BaseContract view from the constructor and returns any given SqModel as
 * BaseContract.Model, adding no state or checks of its own.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.SqModel;

/**
 * Holds the view of SqFragment and hands out its model under the contract's model role.
 */
public class SqModule {
    private BaseContract.View view;

    public SqModule(BaseContract.View view) {
        this.view = view;
    }

    public BaseContract.Model provideSqContract(SqModel model) {
        return model;
    }

    public BaseContract.View getView() {
        return this.view;
    }
}
