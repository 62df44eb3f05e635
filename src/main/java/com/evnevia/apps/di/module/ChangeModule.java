/*
 * Stores a view from its constructor and exposes a ChangeModel through the BaseContract.Model
 * type.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.ChangeModel;

/**
 * Holds the view of ChangeActivity and hands out its model under the contract's model role.
 */
public class ChangeModule {
    private BaseContract.View view;

    public ChangeModule(BaseContract.View view) {
        this.view = view;
    }

    /**
     * No copying or wrapping: the same ChangeModel object is returned.
     */
    public BaseContract.Model provideChangeContract(ChangeModel model) {
        return model;
    }

    public BaseContract.View getView() {
        return this.view;
    }
}
