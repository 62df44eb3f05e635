/*
 * Holds a ResumeEditContract view that is fixed at construction and returned by getView.
 * provideResumeContract does nothing beyond returning the ResumeModel it receives under the Model
 * interface.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ResumeEditContract;
import com.evnevia.apps.mvp.model.ResumeModel;

/**
 * Holds the view of ResumeActivity and hands out its model under the contract's model role.
 */
public class ResumeModule {
    private ResumeEditContract.View view;

    public ResumeModule(ResumeEditContract.View view) {
        this.view = view;
    }

    public ResumeEditContract.Model provideResumeContract(ResumeModel model) {
        return model;
    }

    public ResumeEditContract.View getView() {
        return this.view;
    }
}
