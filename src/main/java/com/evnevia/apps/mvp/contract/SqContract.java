package com.evnevia.apps.mvp.contract;

import com.avos.avoscloud.AVFile;
import com.evnevia.apps.entity.sq.SQBean;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

public interface SqContract {

    /**
     * Model declares no methods; every method in this contract is a view callback.
     */
    interface View extends IView {

        void showSq(SQBean sq);

        void showCount(Integer progress);

        void reset();

        void onLicenseUploaded(AVFile file);

        void onIconUploaded(AVFile file);

        void refresh();
    }

    interface Model extends IModel {


    }
}
