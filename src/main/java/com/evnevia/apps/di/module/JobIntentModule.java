package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.JobIntentModel;

/**
 * Holds the view of JobIntentActivity and hands out its model under the contract's model role.
 */
public class JobIntentModule {
    private BaseContract.View2 view;

    public JobIntentModule(BaseContract.View2 view) {
        this.view = view;
    }

    public BaseContract.Presenter provideJobIntentContract(JobIntentModel model) {
        return model;
    }

    public BaseContract.View2 getView() {
        return this.view;
    }
}
