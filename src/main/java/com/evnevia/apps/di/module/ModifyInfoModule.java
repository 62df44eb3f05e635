/*
 * Keeps a ModifyInfoContract view and hands back ModifyInfoModel, unchanged, as
 * ModifyInfoContract.Model.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ModifyInfoContract;
import com.evnevia.apps.mvp.model.ModifyInfoModel;

/**
 * Holds the view of ModifyInfoActivity and hands out its model under the contract's model role.
 */
public class ModifyInfoModule {
    private ModifyInfoContract.View view;

    public ModifyInfoModule(ModifyInfoContract.View view) {
        this.view = view;
    }

    /**
     * This is a pure upcast: the returned model is the exact instance passed in, so any state it
     * holds is shared with the caller.
     */
    public ModifyInfoContract.Model provideModifyInfoContract(ModifyInfoModel model) {
        return model;
    }

    public ModifyInfoContract.View getView() {
        return this.view;
    }
}
