package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.model.JobDeliveryTabModel;

/**
 * Holds the view of JobDeliveryTabFragment and hands out its model under the contract's model role.
 */
public class JobDeliveryTabModule {
    private ObjectListContract.View2 view;

    public JobDeliveryTabModule(ObjectListContract.View2 view) {
        this.view = view;
    }

    public ObjectListContract.Presenter provideJobDeliveryTabContract(JobDeliveryTabModel model) {
        return model;
    }

    public ObjectListContract.View2 getView() {
        return this.view;
    }
}
