package com.evnevia.apps.mvp.contract;

import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

public interface RecContract {
    /**
     * Both sides are empty; RecModel implements Presenter with nothing beyond IModel.
     */
    interface View2 extends IView{
    }

    interface Presenter extends IModel{
    }
}
