package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.JobDeliverContract;
import com.evnevia.apps.mvp.model.DeliverModel;

/**
 * Holds the view of DeliverActivity and hands out its model under the contract's model role.
 */
public class DeliverModule {
    private JobDeliverContract.View2 view;

    public DeliverModule(JobDeliverContract.View2 view) {
        this.view = view;
    }

    public JobDeliverContract.Presenter provideDeliverContract(DeliverModel model) {
        return model;
    }

    public JobDeliverContract.View2 getView() {
        return this.view;
    }
}
