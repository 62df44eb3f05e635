/*
 * Comment data access: postComment sends one Comment and loadComments fetches the comments for an
 * entity id, both going straight to the ApiService from dataManager and returning its Observable
 * unchanged.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.community.Comment;
import com.evnevia.apps.entity.job.BaseEntity;
import com.evnevia.apps.mvp.contract.CommentContract;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Implements CommentContract.Model by forwarding to ApiService.
 */
public class CommentModel extends BaseModel implements CommentContract.Model {
    Gson gson;
    Application application;

    public CommentModel(DataManager2 dataManager) {
        super(dataManager);
    }

    /**
     * The Comment is passed to postComment as given; no field is set or checked here, and the
     * BaseEntity reply comes from the service.
     */
    @Override
    public Observable<BaseEntity> postComment(Comment comment) {
        return dataManager.obtainApiService(ApiService.class).postComment
                (
                        comment
                );
    }

    /**
     * entityId is not sent raw: Comment.Query.createQueryJson turns it into the query argument
     * getComments takes, and the reply is a BaseResponse wrapping the comment list.
     */
    @Override
    public Observable<BaseResponse<List<Comment>>> loadComments(String entityId) {
        return dataManager.obtainApiService(ApiService.class).getComments
                (
                        Comment.Query.createQueryJson(
                                entityId
                        )
                );
    }

    /**
     * Parent teardown runs first, then the two fields are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
