package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.job.JobCollect;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import java.util.List;

public interface JobCollectContract {

    interface View extends IView {

        /**
         * Despite the parameter name, the list holds JobCollect entries.
         */
        void showCollects(List<JobCollect> delivers);
    }

    interface Model extends IModel {

    }
}
