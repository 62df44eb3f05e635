/*
 * Recommend data access through ApiService: one call lists recommends and the other posts one,
 * each returned as the service's Observable.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.job.BaseEntity;
import com.evnevia.apps.entity.user.Recommend;
import com.evnevia.apps.mvp.contract.MyRecContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Implements MyRecContract.Model by forwarding each call to ApiService.
 */
public class MyRecModel extends BaseModel implements MyRecContract.Model {
    Gson gson;
    Application application;

    public MyRecModel(DataManager2 dataManager) {
        super(dataManager);
    }

    /**
     * The filter comes from Recommend.Query.createQueryString, and the order "-createdAt" sorts by
     * creation time, newest first because of the leading minus.
     */
    @Override
    public Observable<BaseResponse<List<Recommend>>> getRecommends() {
        return dataManager.obtainApiService(ApiService.class).getRecommends
                (
                        Recommend.Query.createQueryString(),
                        "-createdAt"
                );
    }

    /**
     * Posts the Recommend unchanged; RegisterModel.applyRecommend calls the same postRecommend
     * endpoint.
     */
    @Override
    public Observable<BaseEntity> applyRecommend(Recommend recommend) {
        return dataManager.obtainApiService(ApiService.class).postRecommend
                (
                        recommend
                );
    }

    /**
     * Parent teardown runs before the two fields are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
