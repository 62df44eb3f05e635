/*
 * Publishing MVP pair: the model sends a Record and returns an Observable of BaseEntity, while the
 * view reports per-image progress, missing files, counts, messages, the picked image list, the end
 * of loading and publish success.
 */
package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.common.Img;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.entity.job.BaseEntity;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import io.reactivex.Observable;

import java.io.FileNotFoundException;
import java.util.List;

public interface PushContract {
    interface View extends IView {

        /**
         * Progress is reported as the image's 1-based index and the percent of it uploaded.
         */
        void showProgress(int index, Integer percent);

        void showFileError(FileNotFoundException exception);

        /**
         * Takes only one Integer, named percent, unlike showProgress, which also passes the image
         * index.
         */
        void showCount(Integer percent);

        void showMessage(String message);

        void showImages(List<Img> imgList);

        void hideLoading();

        void onPublishSuccess();
    }

    interface Model extends IModel {

        Observable<BaseEntity> pushRecord(Record record);
    }
}
