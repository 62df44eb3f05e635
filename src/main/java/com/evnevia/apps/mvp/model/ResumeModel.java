/*
 * Model side of ResumeEditContract. It adds nothing beyond BaseModel except Gson and Application
 * fields, which no code here sets, and it clears those fields when destroyed.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.mvp.contract.ResumeEditContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

public class ResumeModel extends BaseModel implements ResumeEditContract.Model {

    Gson gson;
    Application application;

    public ResumeModel(DataManager2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Parent cleanup runs first. Afterwards gson and application are null, so the model must
        // not be used again.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
