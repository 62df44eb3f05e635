/*
 * Model for WareListContract that runs ware searches through ApiService.getWares. It unpacks a
 * WareRequest into paging, filter and order arguments. The Gson and Application fields are unused
 * here and are cleared in onDestroy after BaseModel's cleanup.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.ware.Ware;
import com.evnevia.apps.entity.ware.WareRequest;
import com.evnevia.apps.mvp.contract.WareListContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class WareSearchModel extends BaseModel implements WareListContract.Model {

    Gson gson;
    Application application;

    public WareSearchModel(DataManager2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Unlike WareModel, this passes the request's where clause. It uses getWhere() rather than the
     * getWhereJson() the other models call. The arguments go in the order limit, skip, where,
     * order.
     */
    @Override
    public Observable<BaseResponse<List<Ware>>> loadWares(WareRequest request) {
        return dataManager.obtainApiService(ApiService.class)
                .getWares(
                        request.getLimit(),
                        request.getSkip(),
                        request.getWhere(),
                        request.getOrder());
    }
}
