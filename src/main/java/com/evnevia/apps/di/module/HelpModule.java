/*
 * Holds the view passed in at construction. provideHelpContract returns the HelpModel it is
 * handed, and HelpModuleProvideContractFactory calls it to supply that model.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.HelpModel;

public class HelpModule {
    private BaseContract.View view;

    public HelpModule(BaseContract.View view) {
        this.view = view;
    }

    /**
     * Exposes the concrete HelpModel only as BaseContract.Model.
     */
    public BaseContract.Model provideHelpContract(HelpModel model){
        return model;
    }

    public BaseContract.View getView(){
        return this.view;
    }
}
