package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.SettingModel;

/**
 * Holds the view of SettingActivity and hands out its model under the contract's model role.
 */
public class SettingModule {
    private BaseContract.View2 view;

    public SettingModule(BaseContract.View2 view) {
        this.view = view;
    }

    public BaseContract.Presenter provideSettingContract(SettingModel model) {
        return model;
    }

    public BaseContract.View2 getView() {
        return this.view;
    }
}
