/*
 * Model for ResumeContract that fetches one resume by object id through ApiService. Its Gson and
 * Application fields are never read here; they are set from outside and nulled in onDestroy after
 * BaseModel's own cleanup.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.entity.user.resume.Resume;
import com.evnevia.apps.mvp.contract.ResumeContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

import io.reactivex.Observable;

public class ResumeSqModel extends BaseModel implements ResumeContract.Model {

    Gson gson;
    Application application;

    public ResumeSqModel(DataManager2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the fields are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Passes objId through unchanged. Unlike the list models, the Observable here carries a bare
     * Resume rather than a BaseResponse wrapper.
     */
    @Override
    public Observable<Resume> loadResume(String objId) {
        return dataManager.obtainApiService(ApiService.class)
                .getResume(objId);

    }
}
