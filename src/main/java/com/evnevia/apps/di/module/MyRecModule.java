package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.MyRecContract;
import com.evnevia.apps.mvp.model.MyRecModel;

/**
 * Holds the view of MyRecActivity and hands out its model under the contract's model role.
 */
public class MyRecModule {
    private MyRecContract.View2 view;

    public MyRecModule(MyRecContract.View2 view) {
        this.view = view;
    }

    public MyRecContract.Presenter provideMyRecContract(MyRecModel model) {
        return model;
    }

    public MyRecContract.View2 getView() {
        return this.view;
    }
}
