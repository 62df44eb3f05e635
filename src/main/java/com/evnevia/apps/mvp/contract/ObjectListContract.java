/*
 * Declares a view that receives a list of raw AVObject records; the model adds no methods.
 */
package com.evnevia.apps.mvp.contract;

import com.avos.avoscloud.AVObject;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import java.util.List;

public interface ObjectListContract {

    interface View extends IView {


        void showObjects(List<AVObject> objects);
    }

    interface Model extends IModel {

    }
}
