/*
 * Login MVP pair: the view hears of an AVException failure or of completion, and the model adds
 * nothing to IModel.
 */
package com.evnevia.apps.mvp.contract;

import com.avos.avoscloud.AVException;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

public interface LoginContract {

    interface View extends IView {
        void onError(AVException error);

        void onComplete();
    }

    interface Model extends IModel {

    }

}
