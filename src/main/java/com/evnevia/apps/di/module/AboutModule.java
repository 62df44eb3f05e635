/*
 * Stores a view for later retrieval and exposes an AboutModel as BaseContract.Model; it holds no
 * other state.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.AboutModel;

/**
 * Holds the view of AboutActivity and hands out its model under the contract's model role.
 */
public class AboutModule {
    private BaseContract.View view;

    public AboutModule(BaseContract.View view) {
        this.view = view;
    }

    /**
     * Returns its argument unchanged; the return type only widens it to BaseContract.Model.
     */
    public BaseContract.Model provideAboutContract(AboutModel model) {
        return model;
    }

    public BaseContract.View getView() {
        return this.view;
    }
}
