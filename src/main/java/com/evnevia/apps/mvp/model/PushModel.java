/*
 * Publishing model: sends a Record to the ApiService and hands back the reply as an Observable of
 * BaseEntity.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.entity.job.BaseEntity;
import com.evnevia.apps.mvp.contract.PushContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Implements PushContract.Model by forwarding to ApiService.
 */
public class PushModel extends BaseModel implements PushContract.Model {
    Gson gson;
    Application application;

    public PushModel(DataManager2 dataManager) {
        super(dataManager);
    }

    /**
     * The Record goes to postRecord as given; no field is added or checked here.
     */
    @Override
    public Observable<BaseEntity> pushRecord(Record record) {
        return dataManager.obtainApiService(ApiService.class).postRecord
                (
                        record
                );
    }

    /**
     * super.onDestroy first, then the Gson and Application fields are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
