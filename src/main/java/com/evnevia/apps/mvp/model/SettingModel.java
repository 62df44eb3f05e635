/*
 * BaseContract model with no operations of its own. It only carries Gson and Application fields,
 * which it nulls in onDestroy after the parent's cleanup.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

public class SettingModel extends BaseModel implements BaseContract.Model {

    Gson gson;
    Application application;

    public SettingModel(DataManager2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * After this runs, both fields are null; the model is not meant to be used again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
