/*
 * Model for RecordContract that fetches record lists by unpacking a RecordRequest into
 * ApiService.getRecords. Its Gson and Application fields are not read here and are nulled in
 * onDestroy after BaseModel's cleanup.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.entity.community.RecordRequest;
import com.evnevia.apps.mvp.contract.RecordContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class TalkJobModel extends BaseModel implements RecordContract.Model {

    Gson gson;
    Application application;

    public TalkJobModel(DataManager2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Parent cleanup comes first, then the two references are released.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Forwards four request values in the order the service signature expects: limit, skip, the
     * where clause as JSON, and the order. A paging change belongs in the RecordRequest, not here.
     */
    @Override
    public Observable<BaseResponse<List<Record>>> loadRecords(RecordRequest request) {
        return dataManager.obtainApiService(ApiService.class)
                .getRecords(
                        request.getLimit(),
                        request.getSkip(),
                        request.getWhereJson(),
                        request.getOrder());
    }
}
