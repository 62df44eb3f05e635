/*
 * Lists the TdResume deliveries made to one job for a tabbed view, querying the cloud directly
 * with AVQuery and handing the raw rows to the view. The tab index decides which deliveries
 * appear. Query errors are logged and shown to the user as a message.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.evnevia.apps.application.manager.ErrorMessages;
import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class JobDeliveryTabPresenter extends BasePresenter<ObjectListContract.Model, ObjectListContract.View> {

    DataManager appManager;
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;

    public JobDeliveryTabPresenter(ObjectListContract.Model model, ObjectListContract.View rootView) {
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

    public void loadDeliveries(int tabIndex, String jobId) {
        AVQuery<AVObject> avQuery = new AVQuery<>("TdResume");
        avQuery.whereEqualTo("jobId", jobId);
        avQuery.limit(1000);
        // Tab 0 lists deliveries with no state field and tab 1 those that have one. Any other
        // index, say 2, adds no state filter and returns all deliveries for the job, up to 1000
        // rows.
        switch (tabIndex) {
            case 0:
                avQuery.whereDoesNotExist("state");
                break;
            case 1:
                avQuery.whereExists("state");
                break;
            default:
                break;
        }
        avQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                  mView.showObjects(list);
                } else {
                    e.printStackTrace();
                    // On error showObjects is not called, and only a message derived from the
                    // exception is shown.
                    mView.showMessage(ErrorMessages.getMessage(e));
                }
            }
        });
    }
}
