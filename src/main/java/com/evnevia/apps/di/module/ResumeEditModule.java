package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ResumeUploadContract;
import com.evnevia.apps.mvp.model.ResumeEditModel;

/**
 * Holds the view of ResumeEditActivity and hands out its model under the contract's model role.
 */
public class ResumeEditModule {
    private ResumeUploadContract.View2 view;

    public ResumeEditModule(ResumeUploadContract.View2 view) {
        this.view = view;
    }

    public ResumeUploadContract.Presenter provideResumeEditContract(ResumeEditModel model) {
        return model;
    }

    public ResumeUploadContract.View2 getView() {
        return this.view;
    }
}
