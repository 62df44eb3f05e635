/*
 * Fetches comments stored in the WareComment cloud class for one ware id and hands the rows to the
 * view as raw AVObjects. It builds the query directly with AVQuery.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CommentSqPresenter extends BasePresenter<ObjectListContract.Model, ObjectListContract.View> {

    DataManager appManager;
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;

    public CommentSqPresenter(ObjectListContract.Model model, ObjectListContract.View rootView) {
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

    public void loadComments(String id) {
        AVQuery<AVObject> avQuery = new AVQuery<>("WareComment");
        avQuery.whereEqualTo("wareId", id);
        // The leading minus sorts createdAt in descending order, so the newest comment comes
        // first. At most 1000 rows come back, so comments beyond that count are not shown.
        avQuery.setOrder("-createdAt");
        avQuery.limit(1000);
        avQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                // On a query error the view is not called, so it keeps whatever it showed before.
                if (e == null) {
                    mView.showObjects(list);
                }
            }
        });
    }
}
