/*
 * Holds a HomeJobContract view and presents JobModel as HomeJobContract.Model by returning the
 * argument as is.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.HomeJobContract;
import com.evnevia.apps.mvp.model.JobModel;

/**
 * Holds the view of JobFragment and hands out its model under the contract's model role.
 */
public class JobModule {
    private HomeJobContract.View view;

    public JobModule(HomeJobContract.View view) {
        this.view = view;
    }

    /**
     * This only widens the type, so no new object is made.
     */
    public HomeJobContract.Model provideJobContract(JobModel model) {
        return model;
    }

    public HomeJobContract.View getView() {
        return this.view;
    }
}
