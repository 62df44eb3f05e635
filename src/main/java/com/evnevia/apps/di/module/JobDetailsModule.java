/*
 * Keeps the JobDetailContract view supplied at construction and hands JobDetailsModel back,
 * unchanged, as JobDetailContract.Model.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.JobDetailContract;
import com.evnevia.apps.mvp.model.JobDetailsModel;

/**
 * Holds the view of JobDetailsActivity and hands out its model under the contract's model role.
 */
public class JobDetailsModule {
    /**
     * The constructor sets this once. getView always returns this reference, including null if
     * null was passed in.
     */
    private JobDetailContract.View view;

    public JobDetailsModule(JobDetailContract.View view) {
        this.view = view;
    }

    public JobDetailContract.Model provideJobDetailsContract(JobDetailsModel model) {
        return model;
    }

    public JobDetailContract.View getView() {
        return this.view;
    }
}
