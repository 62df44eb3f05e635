/*
 * Holds the ObjectListContract view from its constructor and returns a given WareManageModel as
 * ObjectListContract.Model. WareManageModuleModelFactory and WareManageViewFactory in this package
 * call these two methods on every get.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.model.WareManageModel;

/**
 * Holds the view of WareManageActivity and hands out its model under the contract's model role.
 */
public class WareManageModule {
    private ObjectListContract.View view;

    public WareManageModule(ObjectListContract.View view) {
        this.view = view;
    }

    public ObjectListContract.Model provideWareManageContract(WareManageModel model) {
        return model;
    }

    public ObjectListContract.View getView() {
        return this.view;
    }
}
