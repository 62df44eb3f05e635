/*
 * Declares the comment screen. The model loads comments for an object id, wrapped in BaseResponse,
 * and posts a new comment. The view shows the plain list, an error state or an empty state.
 */
package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.community.Comment;
import com.evnevia.apps.entity.job.BaseEntity;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CommentContract {

    interface View extends IView {

        void showComments(List<Comment> comments);

        void showError();

        void showEmpty();
    }

    interface Model extends IModel {
        // 加载评论
        Observable<BaseResponse<List<Comment>>> loadComments(String currentObjectId);

        // 发表评论
        Observable<BaseEntity> postComment(Comment comment);
    }
}
