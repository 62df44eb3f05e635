package com.evnevia.apps.mvp.contract;

import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

/**
 * Stub pair; the view and model extend the bases without adding methods.
 */
public interface StubContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
