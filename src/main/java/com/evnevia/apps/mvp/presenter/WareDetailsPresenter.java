/*
 * Saves comments on a ware, loads them back through the model, and keeps view and message counters
 * in a Pv class. Comments and counters are written with the AVOSCloud SDK directly and without a
 * callback, so their success or failure never reaches the view; only loadComments reports to it.
 * increasePv and increaseLy both look up the Pv row whose dataId matches, read a count and write
 * it back plus one.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.avos.avoscloud.AVACL;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.ware.WareComment;
import com.evnevia.apps.mvp.contract.WareCommentContract;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.http.RxUtils;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WareDetailsPresenter extends BasePresenter<WareCommentContract.Model, WareCommentContract.View> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;
    DataManager appManager;
    public WareDetailsPresenter(WareCommentContract.Model model, WareCommentContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        // The four fields are cleared after the base teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void saveComment(WareComment comment) {
        // Copies five fields of the comment into a new WareComment object.
        AVObject object = new AVObject("WareComment");
        object.put("userId",comment.getUserId());
        object.put("content", comment.getContent());
        object.put("username", comment.getUsername());
        object.put("wareId", comment.getWareId());
        object.put("icon", comment.getIcon());
        // Anyone may read the comment, but write access goes only to the admin and sq roles, not
        // to the user who posted it.
        AVACL avacl = new AVACL();
        avacl.setPublicReadAccess(true);
        avacl.setRoleWriteAccess("admin",true);
        avacl.setRoleWriteAccess("sq",true);
        object.setACL(avacl);
        // Saved with no callback, so a failed save is not reported anywhere here.
        object.saveInBackground();
    }

    public void loadComments(String wareId) {
        // Results go to showComments; on failure only the error handler is called.
        mModel.loadComments(wareId).compose(RxUtils.applySchedulers(mView)).subscribe(new HttpObserver<BaseResponse<List<WareComment>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<WareComment>> listBaseResponse) throws Exception {
                mView.showComments(listBaseResponse.getResults());
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetworkError) throws Exception {
                errorHandler.getHandlerFactory().handleError(t);
            }
        });
    }

    /**
     * Raises the page-view count for dataId by one, creating the Pv row on the first view.
     */
    public void increasePv(final String dataId) {
        AVQuery query = new AVQuery<>("Pv");
        query.whereEqualTo("dataId",dataId);
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                // A failed query skips the update entirely, and nothing is reported.
                if (e==null) {
                    AVObject object;
                    // Increment an existing counter or create a new one
                    if (list!=null && list.size()>0) {
                        // When several rows share the dataId, only the first one returned is
                        // changed.
                        object = list.get(0);
                        // The current pv is read and written back plus one; for example, 4 becomes
                        // 5.
                        object.put("pv", object.getInt("pv") + 1);
                    } else {
                        object = new AVObject("Pv");
                        object.put("dataId", dataId);
                        // A new row starts at pv 1, counting this view, with tdpv 0.
                        object.put("pv", 1);
                        object.put("tdpv", 0);
                    }
                    object.saveInBackground();
                }
            }
        });
    }

    /**
     * Raises ly on the Pv row matched by rootId. Unlike increasePv, it never creates the row, so
     * with no match nothing changes.
     */
    public void increaseLy(final String rootId) {
        AVQuery query = new AVQuery<>("Pv");
        query.whereEqualTo("dataId",rootId);
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e==null && list!=null && list.size()>0) {
                    AVObject object = list.get(0);
                    // For example, ly 2 becomes 3; the save below also has no callback.
                    object.put("ly", object.getInt("ly")+1);
                    object.saveInBackground();
                }
            }
        });
    }
}
