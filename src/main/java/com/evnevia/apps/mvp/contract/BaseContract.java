package com.evnevia.apps.mvp.contract;

import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

/**
 * Presenter extends IModel here, so it is the model side.
 */
public interface BaseContract {

    interface View2 extends IView {

    }

    interface Presenter extends IModel {

    }
}
