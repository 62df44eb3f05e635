/*
 * Carries the BaseContract view given at construction and binds CommunityModel to
 * BaseContract.Model by returning it as is.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.CommunityModel;

/**
 * Holds the view of CommunityFragment and hands out its model under the contract's model role.
 */
public class CommunityModule {
    private BaseContract.View view;

    public CommunityModule(BaseContract.View view) {
        this.view = view;
    }

    /**
     * This is a pure upcast with no copying or wrapping, so the caller gets the same
     * CommunityModel object.
     */
    public BaseContract.Model provideCommunityContract(CommunityModel model) {
        return model;
    }

    public BaseContract.View getView() {
        return this.view;
    }
}
