/*
 * Holds a BaseContract view and presents HomeModel as BaseContract.Model by returning the argument
 * unchanged.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.HomeModel;

/**
 * Holds the view of HomeActivity and hands out its model under the contract's model role.
 */
public class HomeModule {
    private BaseContract.View view;

    public HomeModule(BaseContract.View view) {
        this.view = view;
    }

    /**
     * This only widens the type, so the same HomeModel instance comes back.
     */
    public BaseContract.Model provideHomeContract(HomeModel model) {
        return model;
    }

    public BaseContract.View getView() {
        return this.view;
    }
}
