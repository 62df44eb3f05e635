package com.evnevia.apps.mvp.contract;

import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

public interface MeContract {
    /**
     * Both sides are empty; MeModel implements Model with nothing beyond IModel.
     */
    interface View extends IView{

    }

    interface Model extends IModel{

    }
}
