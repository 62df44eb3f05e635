/*
 * Stores a BaseContract view for getView and returns the passed SettingModel as
 * BaseContract.Model. The module creates nothing itself, so the model's lifetime is decided by
 * whoever supplies it.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.SettingModel;

/**
 * Holds the view of SettingActivity and hands out its model under the contract's model role.
 */
public class SettingModule {
    private BaseContract.View view;

    public SettingModule(BaseContract.View view) {
        this.view = view;
    }

    public BaseContract.Model provideSettingContract(SettingModel model) {
        return model;
    }

    public BaseContract.View getView() {
        return this.view;
    }
}
