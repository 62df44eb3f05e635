/*
 * Stores the HomeContract view passed in for getView, and returns the WareModel it receives as
 * HomeContract.Model with no conversion or null check.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.HomeContract;
import com.evnevia.apps.mvp.model.WareModel;

/**
 * Holds the view of WareFragment and hands out its model under the contract's model role.
 */
public class WareModule {
    private HomeContract.View view;

    public WareModule(HomeContract.View view) {
        this.view = view;
    }

    public HomeContract.Model provideWareContract(WareModel model) {
        return model;
    }

    public HomeContract.View getView() {
        return this.view;
    }
}
