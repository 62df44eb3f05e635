package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.HomeJobContract;
import com.evnevia.apps.mvp.model.JobModel;

/**
 * Holds the view of JobFragment and hands out its model under the contract's model role.
 */
public class JobModule {
    private HomeJobContract.View2 view;

    public JobModule(HomeJobContract.View2 view) {
        this.view = view;
    }

    public HomeJobContract.Presenter provideJobContract(JobModel model) {
        return model;
    }

    public HomeJobContract.View2 getView() {
        return this.view;
    }
}
