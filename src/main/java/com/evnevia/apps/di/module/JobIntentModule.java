/*
 * Holds a BaseContract view and binds JobIntentModel to BaseContract.Model by returning the given
 * model directly.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.JobIntentModel;

/**
 * Holds the view of JobIntentActivity and hands out its model under the contract's model role.
 */
public class JobIntentModule {
    private BaseContract.View view;

    public JobIntentModule(BaseContract.View view) {
        this.view = view;
    }

    /**
     * This is a plain upcast, so the caller receives the same JobIntentModel object it passed.
     */
    public BaseContract.Model provideJobIntentContract(JobIntentModel model) {
        return model;
    }

    public BaseContract.View getView() {
        return this.view;
    }
}
