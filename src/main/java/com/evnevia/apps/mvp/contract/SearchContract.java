/*
 * The model offers two keyword searches, one returning an untyped Observable and one that also
 * takes a search type. The view shows a result string and hides its loading state.
 */
package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.job.BaseEntity;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import io.reactivex.Observable;

public interface SearchContract {

    interface View extends IView {

        void hideLoading();

        void showResult(String string);

    }

    interface Model extends IModel {
        // 搜索
        Observable<Object> search(String keyString);
        Observable<BaseEntity> searchWithType(String keyString, String searchType);

    }
}
