package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.RegisterContract;
import com.evnevia.apps.mvp.model.RegisterModel;

/**
 * Holds the view of RegisterActivity and hands out its model under the contract's model role.
 */
public class RegisterModule {
    private RegisterContract.View2 view;

    public RegisterModule(RegisterContract.View2 view) {
        this.view = view;
    }

    public RegisterContract.Presenter provideRegisterContract(RegisterModel model) {
        return model;
    }

    public RegisterContract.View2 getView() {
        return this.view;
    }
}
