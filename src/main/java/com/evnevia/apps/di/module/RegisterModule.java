/*
 * Stores the RegisterContract view passed in and exposes RegisterModel as RegisterContract.Model
 * with no conversion.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.RegisterContract;
import com.evnevia.apps.mvp.model.RegisterModel;

/**
 * Holds the view of RegisterActivity and hands out its model under the contract's model role.
 */
public class RegisterModule {
    /**
     * The constructor sets this once, so every getView call returns this same reference, including
     * null if null was given.
     */
    private RegisterContract.View view;

    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    public RegisterContract.Model provideRegisterContract(RegisterModel model) {
        return model;
    }

    public RegisterContract.View getView() {
        return this.view;
    }
}
