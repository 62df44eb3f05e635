package com.evnevia.apps.mvp.contract;

import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

/**
 * Placeholder pair; both interfaces inherit everything from IView and IModel.
 */
public interface BlankContract {

    interface View2 extends IView {

    }

    interface Presenter extends IModel {

    }
}
