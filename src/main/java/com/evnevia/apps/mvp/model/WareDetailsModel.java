/*
 * Model for WareCommentContract that loads the comments of one ware. It turns the ware id into a
 * query string and asks ApiService for the matching comments. The Gson and Application fields are
 * unused here and are cleared on destroy.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.ware.WareComment;
import com.evnevia.apps.mvp.contract.WareCommentContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class WareDetailsModel extends BaseModel implements WareCommentContract.Model {

    Gson gson;
    Application application;

    public WareDetailsModel(DataManager2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * WareComment.Query.createQueryString builds the filter from wareId. The order argument is the
     * fixed string "-createdAt", so callers cannot choose a different ordering through this
     * method.
     */
    @Override
    public Observable<BaseResponse<List<WareComment>>> loadComments(String wareId) {
        return dataManager.obtainApiService(ApiService.class)
                .getWareComments(
                        WareComment.Query.createQueryString(wareId),
                        "-createdAt");
    }
}
