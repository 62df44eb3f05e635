/*
 * Registration data access: asks the service for an SMS code for a mobile number, registers a User
 * with mobile, code and password, and posts a Recommend, each returned as the ApiService's
 * Observable.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.entity.job.BaseEntity;
import com.evnevia.apps.entity.user.Recommend;
import com.evnevia.apps.entity.user.User;
import com.evnevia.apps.mvp.contract.RegisterContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Implements RegisterContract.Model by forwarding each call to ApiService.
 */
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    Gson gson;
    Application application;

    public RegisterModel(DataManager2 dataManager) {
        super(dataManager);
    }

    /**
     * Same postRecommend call as MyRecModel.applyRecommend; the Recommend is sent unchanged.
     */
    @Override
    public Observable<BaseEntity> applyRecommend(Recommend recommend) {
        return dataManager.obtainApiService(ApiService.class).postRecommend
                (
                        recommend
                );
    }

    /**
     * User.UserRequest.userCodeRequest wraps the mobile number into the body requestSmsCode takes;
     * ResetPasswordModel.search builds the same body for its reset-code call.
     */
    @Override
    public Observable<Object> requestCode(String mobile) {
        return dataManager.obtainApiService(ApiService.class).requestSmsCode
                (
                        User.UserRequest.userCodeRequest(mobile)
                );
    }

    /**
     * All three values go into one body from userRegisterRequest, sent to getUserByMobilePhone,
     * whose reply is the User itself; smsCode is taken as given, with no check here.
     */
    @Override
    public Observable<User> registerUser
            (
                    String mobile, String smsCode, String password
            ) {
        return dataManager.obtainApiService(ApiService.class).getUserByMobilePhone
                (
                        User.UserRequest.userRegisterRequest
                                (
                                        mobile,
                                        smsCode,
                                        password
                                )
                );
    }

    /**
     * Parent teardown first, then both fields are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
