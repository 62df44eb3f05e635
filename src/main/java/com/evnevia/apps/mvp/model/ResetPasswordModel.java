/*
 * Both methods call the ApiService directly and return its Observable unchanged; the mobile number
 * is sent only in the first step, and the second step carries the code and new password.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.entity.job.BaseEntity;
import com.evnevia.apps.entity.user.User;
import com.evnevia.apps.mvp.contract.SearchContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Implements SearchContract.Model: search asks for a password-reset SMS code, and
 * searchWithType resets the password with it.
 */
public class ResetPasswordModel extends BaseModel implements SearchContract.Model {
    Gson gson;
    Application application;

    public ResetPasswordModel(DataManager2 dataManager) {
        super(dataManager);
    }

    /**
     * Builds the same userCodeRequest body as RegisterModel.requestCode, but sends it to
     * requestPasswordResetBySmsCode instead of requestSmsCode.
     */
    @Override
    public Observable<Object> search(String mobile) {
        return dataManager.obtainApiService(ApiService.class).requestPasswordResetBySmsCode
                (
                        User.UserRequest.userCodeRequest(mobile)
                );
    }

    /**
     * The body from userResetRequest holds only the new password; the code travels as a separate
     * second argument, and no mobile number is sent in this call.
     */
    @Override
    public Observable<BaseEntity> searchWithType(String code, String password) {
        return dataManager.obtainApiService(ApiService.class).resetPasswordBySmsCode
                (
                        User.UserRequest.userResetRequest(password),
                        code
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
