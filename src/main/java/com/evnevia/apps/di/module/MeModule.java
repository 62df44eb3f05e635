package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.MeContract;
import com.evnevia.apps.mvp.model.MeModel;

/**
 * Holds the view of MeFragment and hands out its model under the contract's model role.
 */
public class MeModule {
    private MeContract.View2 view;

    public MeModule(MeContract.View2 view) {
        this.view = view;
    }

    public MeContract.Presenter provideMeContract(MeModel model) {
        return model;
    }

    public MeContract.View2 getView() {
        return this.view;
    }
}
