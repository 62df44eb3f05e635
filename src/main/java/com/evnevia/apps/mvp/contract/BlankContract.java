/*
 * Pairs a view and a model that add nothing to IView and IModel.
 */
package com.evnevia.apps.mvp.contract;

import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

public interface BlankContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
