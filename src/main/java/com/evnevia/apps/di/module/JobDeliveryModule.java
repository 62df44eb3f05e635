package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.JobDeliveryModel;

/**
 * Holds the view of JobDeliveryActivity and hands out its model under the contract's model role.
 */
public class JobDeliveryModule {
    private BaseContract.View2 view;

    public JobDeliveryModule(BaseContract.View2 view) {
        this.view = view;
    }

    public BaseContract.Presenter provideJobDeliveryContract(JobDeliveryModel model) {
        return model;
    }

    public BaseContract.View2 getView() {
        return this.view;
    }
}
