/*
 * MVP pair whose view shows one AVFile and whose model adds nothing to IModel.
 */
package com.evnevia.apps.mvp.contract;

import com.avos.avoscloud.AVFile;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

public interface PushJobContract {
    interface View extends IView {

        void showFile(AVFile file);

    }

    interface Model extends IModel {
    }
}
