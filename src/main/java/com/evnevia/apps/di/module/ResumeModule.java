package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ResumeEditContract;
import com.evnevia.apps.mvp.model.ResumeModel;

/**
 * Holds the view of ResumeActivity and hands out its model under the contract's model role.
 */
public class ResumeModule {
    private ResumeEditContract.View2 view;

    public ResumeModule(ResumeEditContract.View2 view) {
        this.view = view;
    }

    public ResumeEditContract.Presenter provideResumeContract(ResumeModel model) {
        return model;
    }

    public ResumeEditContract.View2 getView() {
        return this.view;
    }
}
