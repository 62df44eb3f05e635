package com.evnevia.apps.mvp.contract;

import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

/**
 * Marker contract: the view and model add nothing beyond IView and IModel.
 */
public interface EmptyContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
