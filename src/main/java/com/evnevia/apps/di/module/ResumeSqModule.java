/*
 * Retains the ResumeContract view from its constructor for getView. provideResumeSqContract
 * returns the supplied ResumeSqModel upcast to ResumeContract.Model, and neither method checks for
 * null.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ResumeContract;
import com.evnevia.apps.mvp.model.ResumeSqModel;

/**
 * Holds the view of ResumeSqActivity and hands out its model under the contract's model role.
 */
public class ResumeSqModule {
    private ResumeContract.View view;

    public ResumeSqModule(ResumeContract.View view) {
        this.view = view;
    }

    public ResumeContract.Model provideResumeSqContract(ResumeSqModel model) {
        return model;
    }

    public ResumeContract.View getView() {
        return this.view;
    }
}
