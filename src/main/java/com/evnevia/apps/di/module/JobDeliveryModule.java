/*
 * Keeps the BaseContract view set at construction and maps JobDeliveryModel to BaseContract.Model
 * with no conversion.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.JobDeliveryModel;

/**
 * Holds the view of JobDeliveryActivity and hands out its model under the contract's model role.
 */
public class JobDeliveryModule {
    /**
     * Nothing reassigns this field after the constructor, so every getView call returns the same
     * reference.
     */
    private BaseContract.View view;

    public JobDeliveryModule(BaseContract.View view) {
        this.view = view;
    }

    public BaseContract.Model provideJobDeliveryContract(JobDeliveryModel model) {
        return model;
    }

    public BaseContract.View getView() {
        return this.view;
    }
}
