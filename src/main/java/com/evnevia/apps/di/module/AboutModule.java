package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.AboutModel;

/**
 * Holds the view of AboutActivity and hands out its model under the contract's model role.
 */
public class AboutModule {
    private BaseContract.View2 view;

    public AboutModule(BaseContract.View2 view) {
        this.view = view;
    }

    public BaseContract.Presenter provideAboutContract(AboutModel model) {
        return model;
    }

    public BaseContract.View2 getView() {
        return this.view;
    }
}
