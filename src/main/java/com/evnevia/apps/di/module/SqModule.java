package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.SqModel;

/**
 * Holds the view of SqFragment and hands out its model under the contract's model role.
 */
public class SqModule {
    private BaseContract.View2 view;

    public SqModule(BaseContract.View2 view) {
        this.view = view;
    }

    public BaseContract.Presenter provideSqContract(SqModel model) {
        return model;
    }

    public BaseContract.View2 getView() {
        return this.view;
    }
}
