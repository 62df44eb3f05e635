/*
 * Recommends a new user by phone number and lists existing recommendations. recommendUser runs a
 * chain of three steps. It first looks in _User for an account whose username equals the phone,
 * then looks in Recommend for a row whose passive field equals the phone. Only when both lookups
 * come back empty does it submit a Recommend from the cached current user through the model. A
 * match or an error at either lookup stops the chain with a message on the view. loadRecommends
 * fetches the list through the model and passes its results to showRecommends.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.evnevia.apps.application.manager.ErrorMessages;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.job.BaseEntity;
import com.evnevia.apps.entity.user.Recommend;
import com.evnevia.apps.mvp.contract.MyRecContract;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.http.RxUtils;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyRecPresenter extends BasePresenter<MyRecContract.Model, MyRecContract.View> {

    RxErrorHandler errorHandler;

    DataManager appManager;

    ImageLoader2 imageLoader;

    Application mApplication;

    public MyRecPresenter(MyRecContract.Model model, MyRecContract.View rootView) {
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

    public void recommendUser(final String phone) {
        // Looks in the built-in user class, where login uses the phone as username. Any match
        // means the phone already has an account.
        AVQuery<AVUser> query = new AVQuery<AVUser>("_User");

        query.whereEqualTo("username", phone);
        query.findInBackground(new FindCallback<AVUser>() {
            @Override
            public void done(List<AVUser> list, AVException e) {
                // A lookup error takes the else branch and shows the error itself.
                if (e == null && list.size() == 0) {
                    // Second lookup: passive holds the recommended phone, so a match means someone
                    // has already recommended it.
                    AVQuery<AVObject> q = new AVQuery<AVObject>("Recommend");
                    q.whereEqualTo("passive", phone);
                    q.findInBackground(new FindCallback<AVObject>() {
                        @Override
                        public void done(List<AVObject> list, AVException e) {
                            // A query error here shows the error, a found match the
                            // already-recommended message.
                            if (e == null && list.size() == 0) {
                                // The cached user's username fills the first constructor slot as
                                // the recommender, and the target phone fills the second.
                                Recommend recommend = new Recommend(UserManager.getCachedUser().getUsername(), phone);
                                // Only subscribeOn(io) is applied here, while loadRecommends
                                // composes RxUtils.applySchedulers(mView) instead.
                                mModel.applyRecommend(recommend).subscribeOn(Schedulers.io()).subscribe(new HttpObserver<BaseEntity>() {
                                    @Override
                                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                                        mView.showMessage("推荐成功");
                                    }

                                    @Override
                                    protected void onFailure(Throwable e, boolean isNetwork) throws Exception {
                                        errorHandler.getHandlerFactory().handleError(e);
                                    }
                                });
                            } else {
                                mView.showMessage(e != null ? ErrorMessages.getMessage(e) : "该用户已被其他用户推荐");
                            }
                        }
                    });
                } else {
                    // When there is no error, a non-empty result means the phone already belongs
                    // to an account, and the view gets the already-registered message.
                    mView.showMessage(e != null ? ErrorMessages.getMessage(e) : "该手机号已注册");
                }
            }
        });
    }

    public void loadRecommends() {
        mModel.getRecommends()
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new HttpObserver<BaseResponse<List<Recommend>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<Recommend>> response) throws Exception {
                        // Only the results list of the response is handed to the view.
                        mView.showRecommends(response.getResults());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetwork) throws Exception {
                        errorHandler.getHandlerFactory().handleError(e);
                    }
                });
    }
}
