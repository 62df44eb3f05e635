/*
 * Stores a MeContract view and exposes MeModel as MeContract.Model by returning the given object.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.MeContract;
import com.evnevia.apps.mvp.model.MeModel;

/**
 * Holds the view of MeFragment and hands out its model under the contract's model role.
 */
public class MeModule {
    private MeContract.View view;

    public MeModule(MeContract.View view) {
        this.view = view;
    }

    /**
     * This is an upcast only, so the caller gets back the same MeModel.
     */
    public MeContract.Model provideMeContract(MeModel model) {
        return model;
    }

    public MeContract.View getView() {
        return this.view;
    }
}
