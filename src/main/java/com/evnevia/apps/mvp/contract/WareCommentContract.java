/*
 * The model loads the comments for one ware id, wrapped in BaseResponse, and the view gets the
 * plain list. Unlike CommentContract, this contract has no posting and no error or empty state.
 */
package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.ware.WareComment;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface WareCommentContract {

    interface View extends IView {

        /**
         * 显示评论
         */
        void showComments(List<WareComment> comments);

    }

    interface Model extends IModel {

        /**
         * 加载
         */
        Observable<BaseResponse<List<WareComment>>> loadComments(String wareId);
    }
}
