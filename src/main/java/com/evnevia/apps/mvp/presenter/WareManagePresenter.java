/*
 * Lists the wares that belong to the current user, newest first. loadWares first obtains the user
 * through SqBeanLoader. It then queries the "Ware" class in AVOSCloud by seller id and hands a
 * successful result to the view. The four package-private fields are not used here and are only
 * cleared on destroy.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.evnevia.apps.application.manager.SqBeanLoader;
import com.evnevia.apps.entity.sq.SQBean;
import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WareManagePresenter extends BasePresenter<ObjectListContract.Model, ObjectListContract.View> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;
    DataManager appManager;

    public WareManagePresenter(ObjectListContract.Model model,
                               ObjectListContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after the base teardown and drops these references, so a presenter still held
        // by a pending callback keeps none of them reachable.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * Loads the wares of the current seller, newest first.
     */
    public void loadWares() {
        SqBeanLoader.create().load(new SqBeanLoader.SqBeanCallback() {
            @Override
            public void onSuccess(SQBean user) {
                AVQuery<AVObject> query = new AVQuery<>("Ware");
                // A user without an object id produces no query and no call to the view.
                if (user.getObjectId() == null) {
                    return;
                }
                query.whereEqualTo("sellerId", user.getObjectId());
                // The leading minus sorts descending by creation time.
                query.setOrder("-createdAt");
                query.findInBackground(new FindCallback<AVObject>() {
                    @Override
                    public void done(List<AVObject> list, AVException e) {
                        // Only an error-free result reaches showObjects, and the list is passed
                        // unchanged, possibly empty.
                        if (e == null) {
                            mView.showObjects(list);
                        }
                    }
                });
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
