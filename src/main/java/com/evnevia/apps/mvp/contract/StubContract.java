package com.evnevia.apps.mvp.contract;

import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

/**
 * Stub pair; the view and presenter extend the bases without adding methods.
 */
public interface StubContract {

    interface View2 extends IView {

    }

    interface Presenter extends IModel {

    }
}
