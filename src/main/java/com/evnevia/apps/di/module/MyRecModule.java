/*
 * Stores a MyRecContract view and exposes MyRecModel as MyRecContract.Model by returning it
 * directly.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.MyRecContract;
import com.evnevia.apps.mvp.model.MyRecModel;

/**
 * Holds the view of MyRecActivity and hands out its model under the contract's model role.
 */
public class MyRecModule {
    /**
     * Only the constructor assigns this field, and every getView call returns it.
     */
    private MyRecContract.View view;

    public MyRecModule(MyRecContract.View view) {
        this.view = view;
    }

    public MyRecContract.Model provideMyRecContract(MyRecModel model) {
        return model;
    }

    public MyRecContract.View getView() {
        return this.view;
    }
}
