/*
 * ObjectListContract model with no data methods of its own. It only holds Gson and Application,
 * releasing them in onDestroy after BaseModel's own cleanup.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

public class WareManageModel extends BaseModel implements ObjectListContract.Model {

    Gson gson;
    Application application;

    public WareManageModel(DataManager2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // BaseModel's cleanup runs first; afterwards both fields are null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
