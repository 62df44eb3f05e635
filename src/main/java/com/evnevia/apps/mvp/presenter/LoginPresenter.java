/*
 * Signs a user in with a phone number and password through the AVOSCloud user service and reports
 * the outcome to the login view. login starts the background sign-in. Its callback either stores
 * the signed-in user through UserManager and notifies the view, or passes the error to the shared
 * RxErrorHandler factory before calling onError. onDestroy runs the base cleanup and then drops
 * the error handler, data manager, image loader and application references.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.mvp.contract.LoginContract;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    RxErrorHandler errorHandler;
    DataManager appManager;
    ImageLoader2 imageLoader;
    Application mApplication;

    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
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

    public void login(String phone, String password) {
        // The phone number goes in the AVUser username slot, so accounts are matched by phone.
        AVUser.logInInBackground(phone, password, new LogInCallback<AVUser>() {
            @Override
            public void done(AVUser avUser, AVException e) {
                // On success the user is stored via UserManager before the view is told, so
                // onComplete already sees the stored user. After onDestroy there is no view to tell.
                if (e == null) {
                    UserManager.storeUser(avUser);
                    if (mView != null) {
                        mView.onComplete();
                    }
                } else if (mView != null) {
                    // The shared handler sees the exception before the view's onError does.
                    errorHandler.getHandlerFactory().handleError(e);
                    mView.onError(e);
                }
            }
        });
    }
}
