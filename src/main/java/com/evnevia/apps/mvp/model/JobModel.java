/*
 * Job-list data access: loadBanners and loadJobs turn a request object into ApiService query
 * arguments and return the service's Observable of a BaseResponse list.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.banner.Banner;
import com.evnevia.apps.entity.banner.BannerRequest;
import com.evnevia.apps.entity.job.JobList;
import com.evnevia.apps.entity.job.JobRequest;
import com.evnevia.apps.mvp.contract.HomeJobContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class JobModel extends BaseModel implements HomeJobContract.Model {
    Gson gson;
    Application application;

    public JobModel(DataManager2 dataManager) {
        super(dataManager);
    }

    /**
     * Only the request's where-JSON filter is sent; no other BannerRequest value reaches
     * getBanners.
     */
    @Override
    public Observable<BaseResponse<List<Banner>>> loadBanners
            (
                    BannerRequest request
            ) {
        return dataManager.obtainApiService(ApiService.class).getBanners
                (
                        request.getWhereJson()
                );
    }

    /**
     * Paging comes from the request's limit and skip, so limit 10 with skip 20 asks for the third
     * page of ten; its where-JSON filter and order are passed through as well.
     */
    @Override
    public Observable<BaseResponse<List<JobList>>> loadJobs
            (
                    JobRequest request, boolean update
            ) {
        // The final argument is a fixed comma-separated list of fourteen job field names, from key
        // to valuation.
        return dataManager.obtainApiService(ApiService.class).getJobList
                (
                        request.getLimit(),
                        request.getSkip(),
                        request.getWhereJson(),
                        request.getOrder(),
                        "key,num,scale,jobStatus,employerDes,employerIcon,jobLabels,jobName,jobType,locationName,jobSalaryFrom,jobSalaryTo,employerName,valuation"
                );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
