package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.WareListContract;
import com.evnevia.apps.mvp.model.WareSearchModel;

/**
 * Holds the view of WareSearchActivity and hands out its model under the contract's model role.
 */
public class WareSearchModule {
    private WareListContract.View2 view;

    public WareSearchModule(WareListContract.View2 view) {
        this.view = view;
    }

    public WareListContract.Presenter provideWareSearchContract(WareSearchModel model) {
        return model;
    }

    public WareListContract.View2 getView() {
        return this.view;
    }
}
