/*
 * Registers a new account and signs it in right away. requestVerifyCode asks the model to send a
 * code to a phone. It logs success and shows the exception text on failure. register may first
 * file a recommendation, then calls the model's registerUser with the username, code and password.
 * On success it signs in with the same credentials through AVUser, stores the user with
 * UserManager and calls onRegistered. Failures along the way end up as view messages.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.evnevia.apps.application.manager.ErrorMessages;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.job.BaseEntity;
import com.evnevia.apps.entity.user.Recommend;
import com.evnevia.apps.entity.user.User;
import com.evnevia.apps.mvp.contract.RegisterContract;
import com.orhanobut.logger.Logger;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.http.RxUtils;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {

    RxErrorHandler errorHandler;

    DataManager appManager;

    ImageLoader2 imageLoader;

    Application mApplication;

    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.mApplication = null;
    }

    public void requestVerifyCode(String phone) {
        mModel.requestCode(phone)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) throws Exception {
                        Logger.d("获取验证码成功");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetwork) throws Exception {
                        if (mView != null) {
                            // The raw exception string is shown here, not an ErrorMessages
                            // translation as in register.
                            mView.showMessage(e.toString());
                        }
                    }
                });
    }

    /**
     * Sends the Recommend on the io scheduler and ignores both outcomes, so registration neither
     * waits for it nor reports it.
     */
    private void recommendByPhone(String phone, String username) {
        // The phone fills the first constructor slot, the one MyRecPresenter fills with the
        // recommender's username, so here the phone is the recommender and the new username is the
        // recommended party.
        Recommend recommend = new Recommend(phone, username);
        mModel.applyRecommend(recommend).subscribeOn(Schedulers.io()).subscribe(new HttpObserver<BaseEntity>() {
            @Override
            protected void onSuccess(BaseEntity baseEntity) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetwork) throws Exception {

            }
        });
    }

    public void register(final String username, String code, final String password, String phone) {
        // Only a non-empty phone of exactly 11 characters sends the recommendation: a 10-digit
        // entry skips it, and registration still goes ahead. The recommendation is sent before
        // registerUser and does not depend on its result.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            recommendByPhone(phone, username);
        }
        mModel.registerUser(username, code, password)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new HttpObserver<User>() {
                    @Override
                    protected void onSuccess(User user) throws Exception {
                        // Signs in with the username and password just registered, so a session
                        // exists by the time onRegistered fires.
                        AVUser.logInInBackground(username, password, new LogInCallback<AVUser>() {
                            @Override
                            public void done(AVUser avUser, AVException e) {
                                // A failed sign-in (a known phone with another password) has no user to store.
                                // After onDestroy there is no view to tell.
                                if (e != null) {
                                    if (mView != null) {
                                        mView.showMessage(ErrorMessages.getMessage(e));
                                    }
                                    return;
                                }
                                UserManager.storeUser(avUser);
                                if (mView != null) {
                                    mView.onRegistered();
                                }
                            }
                        });
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetwork) throws Exception {
                        // The shared handler runs first, then the view shows
                        // ErrorMessages.getCurrentMessage(). After onDestroy neither is there.
                        if (mView != null) {
                            errorHandler.getHandlerFactory().handleError(e);
                            // The message comes from ErrorMessages.getCurrentMessage() rather than
                            // from e itself.
                            mView.showMessage(ErrorMessages.getCurrentMessage());
                        }
                    }
                });
    }
}
