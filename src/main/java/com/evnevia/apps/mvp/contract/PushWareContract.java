/*
 * MVP pair whose view gets image progress, FileNotFoundException errors and the image list; the
 * model adds nothing.
 */
package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.common.Img;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import java.io.FileNotFoundException;
import java.util.List;

public interface PushWareContract {
    interface View extends IView {
        /**
         * Here the second value is named total, while PushContract's showProgress names it
         * percent.
         */
        void showProgress(int index, Integer total);

        void showFileError(FileNotFoundException exception);

        void showImages(List<Img> imgList);
    }

    interface Model extends IModel {
    }
}
