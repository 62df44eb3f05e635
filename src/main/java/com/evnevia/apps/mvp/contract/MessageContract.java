/*
 * Message-list MVP pair: the view receives a List of AVObject messages to show, and the model adds
 * nothing to IModel.
 */
package com.evnevia.apps.mvp.contract;

import com.avos.avoscloud.AVObject;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

import java.util.List;

public interface MessageContract {
    interface View extends IView {
        void showMessages(List<AVObject> messages);
    }

    interface Model extends IModel {

    }
}
