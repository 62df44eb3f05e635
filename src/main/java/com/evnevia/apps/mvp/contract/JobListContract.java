/*
 * The model returns a page of jobs wrapped in BaseResponse for a JobRequest. The view receives
 * only the list plus a refresh flag, so the unwrapping happens between the two.
 */
package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.job.JobList;
import com.evnevia.apps.entity.job.JobRequest;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface JobListContract {

    interface View extends IView {

        void showJobs(List<JobList> jobs, boolean refresh);
    }

    interface Model extends IModel {

        /**
         *  加载
         */
        Observable<BaseResponse<List<JobList>>> loadJobs(JobRequest request);
    }
}
