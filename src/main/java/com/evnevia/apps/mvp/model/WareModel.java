/*
 * Model for HomeContract that supplies the two home feeds, banners and wares, each as an
 * Observable from ApiService. Banners are filtered by the request's JSON where clause. Wares are
 * paged by limit and skip and sorted by the request's order. The Gson and Application fields are
 * not used here and are nulled on destroy.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.banner.Banner;
import com.evnevia.apps.entity.banner.BannerRequest;
import com.evnevia.apps.entity.ware.Ware;
import com.evnevia.apps.entity.ware.WareRequest;
import com.evnevia.apps.mvp.contract.HomeContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class WareModel extends BaseModel implements HomeContract.Model {

    Gson gson;
    Application application;

    public WareModel(DataManager2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Only the request's where clause, in JSON form, is sent; no paging values are passed for
     * banners.
     */
    @Override
    public Observable<BaseResponse<List<Banner>>> loadBanners(BannerRequest request) {
        return dataManager.obtainApiService(ApiService.class)
                .getBanners(request.getWhereJson());
    }

    /**
     * The third argument is a literal null, so any where clause in the WareRequest is not sent.
     * WareSearchModel passes request.getWhere() in this position instead. Only limit, skip and
     * order from the request take effect here.
     */
    @Override
    public Observable<BaseResponse<List<Ware>>> loadWares(WareRequest request) {
        return dataManager.obtainApiService(ApiService.class)
                .getWares(
                        request.getLimit(),
                        request.getSkip(),
                        null,
                        request.getOrder());
    }
}
