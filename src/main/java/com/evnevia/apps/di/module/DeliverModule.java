/*
 * Stores the JobDeliverContract view passed at construction and exposes DeliverModel, unchanged,
 * as the contract's model.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.JobDeliverContract;
import com.evnevia.apps.mvp.model.DeliverModel;

/**
 * Holds the view of DeliverActivity and hands out its model under the contract's model role.
 */
public class DeliverModule {
    /**
     * Only the constructor assigns this field, so getView returns the same view for the module's
     * whole life.
     */
    private JobDeliverContract.View view;

    public DeliverModule(JobDeliverContract.View view) {
        this.view = view;
    }

    public JobDeliverContract.Model provideDeliverContract(DeliverModel model) {
        return model;
    }

    public JobDeliverContract.View getView() {
        return this.view;
    }
}
