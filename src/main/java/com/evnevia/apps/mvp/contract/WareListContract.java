/*
 * The model returns a page of wares wrapped in BaseResponse for a WareRequest. The view receives
 * only the list plus a refresh flag, so the unwrapping happens between the two.
 */
package com.evnevia.apps.mvp.contract;

import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.ware.Ware;
import com.evnevia.apps.entity.ware.WareRequest;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface WareListContract {

    interface View extends IView {

        void showWares(List<Ware> wares, boolean refresh);
    }

    interface Model extends IModel {

        /**
         *  加载
         */
        Observable<BaseResponse<List<Ware>>> loadWares(WareRequest request);
    }
}
