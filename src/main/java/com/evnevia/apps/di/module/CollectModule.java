/*
 * Pairs a JobCollectContract view with a CollectModel typed as the contract's model; both methods
 * return exactly what they were given.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.JobCollectContract;
import com.evnevia.apps.mvp.model.CollectModel;

/**
 * Holds the view of CollectActivity and hands out its model under the contract's model role.
 */
public class CollectModule {
    private JobCollectContract.View view;

    public CollectModule(JobCollectContract.View view) {
        this.view = view;
    }

    /**
     * Compiles only because CollectModel is a JobCollectContract.Model.
     */
    public JobCollectContract.Model provideCollectContract(CollectModel model) {
        return model;
    }

    public JobCollectContract.View getView() {
        return this.view;
    }
}
