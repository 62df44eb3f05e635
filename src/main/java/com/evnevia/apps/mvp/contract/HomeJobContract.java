package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.banner.Banner;
import com.evnevia.apps.entity.banner.BannerRequest;
import com.evnevia.apps.entity.job.JobList;
import com.evnevia.apps.entity.job.JobRequest;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Job-list counterpart of HomeContract, with an extra no-banner state on the view.
 */
public interface HomeJobContract {

    interface View extends IView {

        /**
         * 显示职位列表
         */
        void showJobs(BaseResponse<List<JobList>> jobs, boolean refresh);

        /**
         * 显示轮播图
         */
        void showBanners(List<Banner> banners);

        /**
         * Shows the list without a banner: an opaque search bar over the flag view.
         */
        void showNoBanner();

        /**
         * 隐藏刷新控件
         */
        void hideRefresh();

    }

    /**
     * Unlike HomeContract.loadWares, loadJobs also takes refresh, so the model side is told
     * whether a reload was asked for.
     */
    interface Model extends IModel {

        /**
         * 加载轮播图
         */
        Observable<BaseResponse<List<Banner>>> loadBanners(BannerRequest request);

        /**
         * 加载职位
         */
        Observable<BaseResponse<List<JobList>>> loadJobs(JobRequest request, boolean refresh);
    }
}
