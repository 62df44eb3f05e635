/*
 * Keeps the ResumeUploadContract view given at construction and returns it from getView.
 * provideResumeEditContract returns its ResumeEditModel argument as is, narrowed to the contract's
 * Model type for callers.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ResumeUploadContract;
import com.evnevia.apps.mvp.model.ResumeEditModel;

/**
 * Holds the view of ResumeEditActivity and hands out its model under the contract's model role.
 */
public class ResumeEditModule {
    private ResumeUploadContract.View view;

    public ResumeEditModule(ResumeUploadContract.View view) {
        this.view = view;
    }

    public ResumeUploadContract.Model provideResumeEditContract(ResumeEditModel model) {
        return model;
    }

    public ResumeUploadContract.View getView() {
        return this.view;
    }
}
