/*
 * Keeps the LoginContract view given at construction and maps LoginModel to LoginContract.Model
 * unchanged.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.LoginContract;
import com.evnevia.apps.mvp.model.LoginModel;

/**
 * Holds the view of LoginActivity and hands out its model under the contract's model role.
 */
public class LoginModule {
    /**
     * Nothing reassigns this field after construction, so getView always yields this same view.
     */
    private LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    public LoginContract.Model provideLoginContract(LoginModel model) {
        return model;
    }

    public LoginContract.View getView() {
        return this.view;
    }
}
