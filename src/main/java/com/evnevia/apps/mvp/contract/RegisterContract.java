/*
 * Registration MVP pair: the model asks for an SMS code, registers a User from mobile, code and
 * password, and posts a Recommend, each as an Observable; the view shows messages and hears of
 * success.
 */
package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.job.BaseEntity;
import com.evnevia.apps.entity.user.Recommend;
import com.evnevia.apps.entity.user.User;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import io.reactivex.Observable;

public interface RegisterContract {
    interface View extends IView{

        void showMessage(String message);

        void onRegistered();
    }

    interface Model extends IModel{
        Observable<BaseEntity> applyRecommend(Recommend recommend);

        Observable<Object> requestCode(String mobile);

        Observable<User> registerUser(String mobile, String smsCode, String password);

    }
}
