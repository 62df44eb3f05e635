/*
 * Declares the home screen. The model loads banners and pages of wares, each wrapped in
 * BaseResponse, from request objects. The view receives the wares still wrapped, together with a
 * refresh flag, gets the banners as a plain list, and can hide its refresh control.
 */
package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.banner.Banner;
import com.evnevia.apps.entity.banner.BannerRequest;
import com.evnevia.apps.entity.ware.Ware;
import com.evnevia.apps.entity.ware.WareRequest;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {

    interface View extends IView {

        /**
         * 显示首页列表
         */
        void showWares(BaseResponse<List<Ware>> wares, boolean refresh);

        /**
         * 显示轮播图
         */
        void showBanners(List<Banner> banners);

        /**
         * 隐藏刷新控件
         */
        void hideRefresh();
    }

    interface Model extends IModel {

        /**
         * 加载轮播图
         */
        Observable<BaseResponse<List<Banner>>> loadBanners(BannerRequest request);

        /**
         * 加载首页列表
         */
        Observable<BaseResponse<List<Ware>>> loadWares(WareRequest request);
    }
}
