/*
 * Keeps its DataManager2 in BaseModel and carries Gson and Application fields, both released when
 * the model is destroyed.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.mvp.contract.ModifyInfoContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

/**
 * Implements ModifyInfoContract.Model and adds no data calls of its own.
 */
public class ModifyInfoModel extends BaseModel implements ModifyInfoContract.Model {
    Gson gson;
    Application application;

    /**
     * The DataManager2 given here is what BaseModel holds as dataManager for any data calls.
     */
    public ModifyInfoModel
            (
                    DataManager2 dataManager
            ) {
        super(dataManager);
    }

    /**
     * Parent teardown first; then the Gson and Application references are nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
