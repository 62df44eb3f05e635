package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.HomeContract;
import com.evnevia.apps.mvp.model.WareModel;

/**
 * Holds the view of WareFragment and hands out its model under the contract's model role.
 */
public class WareModule {
    private HomeContract.View2 view;

    public WareModule(HomeContract.View2 view) {
        this.view = view;
    }

    public HomeContract.Presenter provideWareContract(WareModel model) {
        return model;
    }

    public HomeContract.View2 getView() {
        return this.view;
    }
}
