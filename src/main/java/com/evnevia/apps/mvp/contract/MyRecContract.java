package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.job.BaseEntity;
import com.evnevia.apps.entity.user.Recommend;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MyRecContract {
    interface View extends IView{
        void showRecommends(List<Recommend> data);

        void showMessage(String message);
    }

    /**
     * Implemented by MyRecModel, which forwards each call to ApiService; results reach the view
     * through View.
     */
    interface Model extends IModel{
        Observable<BaseResponse<List<Recommend>>> getRecommends();

        Observable<BaseEntity> applyRecommend(Recommend recommend);
    }
}
