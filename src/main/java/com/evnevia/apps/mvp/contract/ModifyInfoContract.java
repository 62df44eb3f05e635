/*
 * MVP pair whose view shows an Img, an Exception or an Integer count, and whose model adds nothing
 * to IModel.
 */
package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.common.Img;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

public interface ModifyInfoContract {
    interface View extends IView {

        void showImage(Img img);

        void showError(Exception e);

        void showCount(Integer count);
    }

    interface Model extends IModel {

    }
}
