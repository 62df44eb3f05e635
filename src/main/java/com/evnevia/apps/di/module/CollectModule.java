package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.JobCollectContract;
import com.evnevia.apps.mvp.model.CollectModel;

/**
 * Holds the view of CollectActivity and hands out its model under the contract's model role.
 */
public class CollectModule {
    private JobCollectContract.View2 view;

    public CollectModule(JobCollectContract.View2 view) {
        this.view = view;
    }

    public JobCollectContract.Presenter provideCollectContract(CollectModel model) {
        return model;
    }

    public JobCollectContract.View2 getView() {
        return this.view;
    }
}
