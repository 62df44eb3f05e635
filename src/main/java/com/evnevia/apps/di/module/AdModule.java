/*
 * Keeps a view and returns an AdModel typed as BaseContract.Model.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.AdModel;

/**
 * Holds the view of AdActivity and hands out its model under the contract's model role.
 */
public class AdModule {
    private BaseContract.View view;

    /**
     * The view is stored without a null check, so getView returns null if null was passed.
     */
    public AdModule(BaseContract.View view) {
        this.view = view;
    }

    public BaseContract.Model provideAdContract(AdModel model) {
        return model;
    }

    public BaseContract.View getView() {
        return this.view;
    }
}
