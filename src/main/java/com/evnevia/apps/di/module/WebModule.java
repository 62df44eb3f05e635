/*
 * Holds a BaseContract view from its constructor and returns any WebModel handed to
 * provideWebContract as BaseContract.Model, with no checks.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.WebModel;

/**
 * Holds the view of WebActivity and hands out its model under the contract's model role.
 */
public class WebModule {
    private BaseContract.View view;

    public WebModule(BaseContract.View view) {
        this.view = view;
    }

    public BaseContract.Model provideWebContract(WebModel model) {
        return model;
    }

    public BaseContract.View getView() {
        return this.view;
    }
}
