package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.HelpContract;
import com.evnevia.apps.mvp.model.HelpModel;

/**
 * Holds the view for the help screen and hands out the model under its contract interface.
 */
public class HelpModule {
    private HelpContract.View view;

    public HelpModule(HelpContract.View view) {
        this.view = view;
    }

    /**
     * Exposes the concrete HelpModel only as HelpContract.Model.
     */
    HelpContract.Model provideHelpContract(HelpModel model){
        return model;
    }

    HelpContract.View getView(){
        return this.view;
    }
}
