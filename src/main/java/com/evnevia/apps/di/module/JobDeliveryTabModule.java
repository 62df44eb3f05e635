/*
 * Stores an ObjectListContract view and exposes JobDeliveryTabModel as ObjectListContract.Model by
 * returning it directly.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.model.JobDeliveryTabModel;

/**
 * Holds the view of JobDeliveryTabFragment and hands out its model under the contract's model role.
 */
public class JobDeliveryTabModule {
    private ObjectListContract.View view;

    public JobDeliveryTabModule(ObjectListContract.View view) {
        this.view = view;
    }

    /**
     * This is an upcast only: the returned model is the very object passed in, with no wrapping or
     * copying.
     */
    public ObjectListContract.Model provideJobDeliveryTabContract(JobDeliveryTabModel model) {
        return model;
    }

    public ObjectListContract.View getView() {
        return this.view;
    }
}
