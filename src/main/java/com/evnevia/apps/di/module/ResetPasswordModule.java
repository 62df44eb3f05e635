/*
 * Stores the view passed to the constructor for later reads through getView. provideSearchContract
 * returns its ResetPasswordModel argument unchanged, typed as SearchContract.Model, so callers
 * depend only on that interface.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.SearchContract;
import com.evnevia.apps.mvp.model.ResetPasswordModel;

/**
 * Holds the view of ResetPasswordActivity and hands out its model under the contract's model role.
 */
public class ResetPasswordModule {
    private SearchContract.View view;

    public ResetPasswordModule(SearchContract.View view) {
        this.view = view;
    }

    public SearchContract.Model provideSearchContract(ResetPasswordModel model) {
        return model;
    }

    public SearchContract.View getView() {
        return this.view;
    }
}
