/*
 * The model loads one job by object id as an Observable and also takes a refresh flag; the view
 * shows that job.
 */
package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.job.Job;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import io.reactivex.Observable;

public interface JobDetailContract {

    interface View extends IView {

        void showJob(Job job);
    }

    interface Model extends IModel {

        /**
         *  加载
         */
        Observable<Job> loadJob(String objectId, boolean refresh);
    }
}
