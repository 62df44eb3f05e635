/*
 * Holds a RecContract view and presents RecModel as RecContract.Model by returning the argument
 * unchanged.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.RecContract;
import com.evnevia.apps.mvp.model.RecModel;

/**
 * Holds the view of RecActivity and hands out its model under the contract's model role.
 */
public class RecModule {
    /**
     * Only the constructor assigns this field, and getView always returns it.
     */
    private RecContract.View view;

    public RecModule(RecContract.View view) {
        this.view = view;
    }

    public RecContract.Model provideRecContract(RecModel model) {
        return model;
    }

    public RecContract.View getView() {
        return this.view;
    }
}
