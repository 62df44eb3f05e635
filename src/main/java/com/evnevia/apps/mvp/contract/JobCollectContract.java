/*
 * Declares a view that shows a list of collected jobs; the model adds no methods.
 */
package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.job.JobCollect;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import java.util.List;

public interface JobCollectContract {

    interface View extends IView {

        void showCollects(List<JobCollect> collects);
    }

    interface Model extends IModel {

    }
}
