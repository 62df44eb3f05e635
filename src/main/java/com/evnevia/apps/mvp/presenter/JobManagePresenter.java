/*
 * Lists the jobs posted under the SQBean that SqBeanLoader supplies, using the bean's objectId as
 * employerId in a direct AVQuery on the Job class. The rows go to the view as raw AVObjects,
 * newest first. Nothing reaches the view when the bean load fails, when the bean has no id, or
 * when the query errors.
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
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class JobManagePresenter extends BasePresenter<ObjectListContract.Model, ObjectListContract.View> {

    DataManager appManager;
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;

    public JobManagePresenter(ObjectListContract.Model model, ObjectListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadJobs() {
        SqBeanLoader.create().load(new SqBeanLoader.SqBeanCallback() {
            @Override
            public void onSuccess(SQBean sqBean) {
                AVQuery<AVObject> avQuery = new AVQuery<>("Job");
                // A bean without an objectId stops here, before any query is sent, and the view is
                // left unchanged.
                if (sqBean.getObjectId() == null) {
                    return;
                }
                avQuery.whereEqualTo("employerId", sqBean.getObjectId());
                // Sorted by createdAt in descending order, so the most recent job comes first in
                // showObjects.
                avQuery.setOrder("-createdAt");
                avQuery.findInBackground(new FindCallback<AVObject>() {
                    @Override
                    public void done(List<AVObject> list, AVException e) {
                        if (e == null) {
                            mView.showObjects(list);
                        }
                    }
                });
            }

            // A failed bean load is ignored, and the view gets no call.
            @Override
            public void onFailure() {

            }
        });
    }
}
