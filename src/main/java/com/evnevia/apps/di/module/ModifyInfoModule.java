package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ModifyInfoContract;
import com.evnevia.apps.mvp.model.ModifyInfoModel;

/**
 * Holds the view of ModifyInfoActivity and hands out its model under the contract's model role.
 */
public class ModifyInfoModule {
    private ModifyInfoContract.View2 view;

    public ModifyInfoModule(ModifyInfoContract.View2 view) {
        this.view = view;
    }

    public ModifyInfoContract.Presenter provideModifyInfoContract(ModifyInfoModel model) {
        return model;
    }

    public ModifyInfoContract.View2 getView() {
        return this.view;
    }
}
