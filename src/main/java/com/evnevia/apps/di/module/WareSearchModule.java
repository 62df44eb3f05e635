/*
 * Retains the WareListContract view from the constructor and returns a supplied WareSearchModel
 * unchanged as WareListContract.Model. WareSearchModuleModelFactory and WareSearchViewFactory read
 * both values through these methods.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.WareListContract;
import com.evnevia.apps.mvp.model.WareSearchModel;

/**
 * Holds the view of WareSearchActivity and hands out its model under the contract's model role.
 */
public class WareSearchModule {
    private WareListContract.View view;

    public WareSearchModule(WareListContract.View view) {
        this.view = view;
    }

    public WareListContract.Model provideWareSearchContract(WareSearchModel model) {
        return model;
    }

    public WareListContract.View getView() {
        return this.view;
    }
}
