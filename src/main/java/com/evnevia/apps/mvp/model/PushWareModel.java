/*
 * Hands its DataManager2 up to BaseModel and holds Gson and Application fields released on
 * destroy.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.mvp.contract.PushWareContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

/**
 * Implements PushWareContract.Model and adds no data calls of its own.
 */
public class PushWareModel extends BaseModel implements PushWareContract.Model {
    Gson gson;
    Application application;

    public PushWareModel(DataManager2 dataManager) {
        super(dataManager);
    }

    /**
     * The parent's teardown runs first; afterwards both fields are nulled so the model holds
     * neither.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
