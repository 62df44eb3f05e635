package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.WebModel;

/**
 * Holds the view of WebActivity and hands out its model under the contract's model role.
 */
public class WebModule {
    private BaseContract.View2 view;

    public WebModule(BaseContract.View2 view) {
        this.view = view;
    }

    public BaseContract.Presenter provideWebContract(WebModel model) {
        return model;
    }

    public BaseContract.View2 getView() {
        return this.view;
    }
}
