package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.job.JobDeliver;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import java.util.List;

public interface JobDeliverContract {

    interface View extends IView {

        /**
         * Model declares nothing; delivered jobs reach the view only through showDelivers.
         */
        void showDelivers(List<JobDeliver> delivers);
    }

    interface Model extends IModel {

    }
}
