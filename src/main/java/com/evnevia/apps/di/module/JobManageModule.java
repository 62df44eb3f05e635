package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.model.JobManageModel;

/**
 * Holds the view of JobManageActivity and hands out its model under the contract's model role.
 */
public class JobManageModule {
    private ObjectListContract.View2 view;

    public JobManageModule(ObjectListContract.View2 view) {
        this.view = view;
    }

    public ObjectListContract.Presenter provideJobManageContract(JobManageModel model) {
        return model;
    }

    public ObjectListContract.View2 getView() {
        return this.view;
    }
}
