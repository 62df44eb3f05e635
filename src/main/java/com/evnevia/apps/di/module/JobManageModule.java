/*
 * Stores an ObjectListContract view and exposes JobManageModel as ObjectListContract.Model without
 * any conversion.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.model.JobManageModel;

/**
 * Holds the view of JobManageActivity and hands out its model under the contract's model role.
 */
public class JobManageModule {
    /**
     * Only the constructor assigns this field, so the module always hands out the same view
     * reference.
     */
    private ObjectListContract.View view;

    public JobManageModule(ObjectListContract.View view) {
        this.view = view;
    }

    public ObjectListContract.Model provideJobManageContract(JobManageModel model) {
        return model;
    }

    public ObjectListContract.View getView() {
        return this.view;
    }
}
