package com.evnevia.apps.mvp.contract;

import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

/**
 * Model extends IModel here, so it is the model side.
 */
public interface BaseContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
