package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.HelpModel;

/**
 * Holds the view for the help screen and hands out the model under its contract interface.
 */
public class HelpModule {
    private BaseContract.View2 view;

    public HelpModule(BaseContract.View2 view) {
        this.view = view;
    }

    /**
     * Exposes the concrete HelpModel only as BaseContract.Presenter.
     */
    public BaseContract.Presenter provideHelpContract(HelpModel model){
        return model;
    }

    public BaseContract.View2 getView(){
        return this.view;
    }
}
