/*
 * Handles comments and likes on a record. Comments are fetched and posted through the
 * CommentContract model, while likes and notices go through RecordLikeManager and MessageManager,
 * each built from a caller's context. Model requests pass through RxUtils.applySchedulers with the
 * view and report back through HttpObserver callbacks, which update the view. Both a like and a
 * comment end with a notice about the record, but only the comment waits for the server to confirm
 * before its notice is sent.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.evnevia.apps.application.manager.MessageManager;
import com.evnevia.apps.application.manager.RecordLikeManager;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.community.Comment;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.entity.job.BaseEntity;
import com.evnevia.apps.mvp.contract.CommentContract;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.http.RxUtils;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.mvp.BasePresenter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CommentPresenter extends BasePresenter<CommentContract.Model, CommentContract.View> {

    DataManager appManager;
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;

    public CommentPresenter(CommentContract.Model model, CommentContract.View rootView) {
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

    /**
     * Posts the comment, then, once it is stored, sends the comment notice for the record.
     */
    public void submitComment(Context context,Comment comment,Record record){
        mModel.postComment(comment)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new HttpObserver<BaseEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity response) throws Exception {
                        mView.showEmpty();
                        MessageManager.create(context).notifyComment(comment,record);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetwork) throws Exception {
                        // A failed post only signals showError, and the comment notice is never
                        // sent on this path.
                        mView.showError();
                    }
                });
    }

    public void likeRecord(Context context,Record record){
        // notifyLike is called straight after likeRecord returns, and nothing from the like is
        // checked before the notice goes out.
        RecordLikeManager.create(context).likeRecord(record);
        MessageManager.create(context).notifyLike(record);
    }

    public void loadComments(String recordId){
        mModel.loadComments(recordId)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new HttpObserver<BaseResponse<List<Comment>>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<Comment>> response) throws Exception {
                        // A null result list skips showComments and leaves the view as it was; an
                        // empty list is still passed on.
                        if (response.getResults() != null){
                            mView.showComments(response.getResults());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetwork) throws Exception {
                        // Failures go only to the error handler's factory, and the view gets no
                        // call here.
                        errorHandler.getHandlerFactory().handleError(e);
                    }
                });
    }
}
