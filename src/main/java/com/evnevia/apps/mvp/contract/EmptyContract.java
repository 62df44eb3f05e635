package com.evnevia.apps.mvp.contract;

import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

/**
 * Marker contract: the view and presenter add nothing beyond IView and IModel.
 */
public interface EmptyContract {

    interface View2 extends IView {

    }

    interface Presenter extends IModel {

    }
}
