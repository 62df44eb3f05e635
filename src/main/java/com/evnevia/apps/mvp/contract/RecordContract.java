/*
 * The model returns a page of records wrapped in BaseResponse for a RecordRequest. The view
 * receives only the list plus a refresh flag, so the unwrapping happens between the two.
 */
package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.entity.community.RecordRequest;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface RecordContract {

    interface View extends IView {

        void showRecords(List<Record> records, boolean refresh);
    }

    interface Model extends IModel {

        /**
         *  加载
         */
        Observable<BaseResponse<List<Record>>> loadRecords(RecordRequest request);
    }
}
