/*
 * Model for JobListContract that loads a page of job entries. It unpacks a JobRequest into
 * getJobList arguments and adds a fixed field list. Its Gson and Application fields are unused
 * here and are cleared in onDestroy after BaseModel's cleanup.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.job.JobList;
import com.evnevia.apps.entity.job.JobRequest;
import com.evnevia.apps.mvp.contract.JobListContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class SearchModel extends BaseModel implements JobListContract.Model {

    Gson gson;
    Application application;

    public SearchModel(DataManager2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The request supplies limit, skip, the JSON form of its where clause and the order, in that
     * order. The fifth argument is a constant comma-separated list of field names sent on every
     * call, so exposing a new job field means editing this string.
     */
    @Override
    public Observable<BaseResponse<List<JobList>>> loadJobs(JobRequest request) {
        return dataManager.obtainApiService(ApiService.class)
                .getJobList(
                        request.getLimit(),
                        request.getSkip(),
                        request.getWhereJson(),
                        request.getOrder(),
                        "key,num,scale,jobStatus,employerDes,employerIcon,jobLabels,jobName,jobType,locationName,jobSalaryFrom,jobSalaryTo,employerName,valuation");
    }
}
