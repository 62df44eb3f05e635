package com.evnevia.apps.mvp.contract;

import android.content.Context;

import com.evnevia.apps.entity.user.resume.Resume;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

public interface ResumeEditContract {

    interface View2 extends IView {
        void showResume(Resume resume);

        /**
         * Context is exposed through the view, since Presenter declares no methods.
         */
        Context getContext();
    }

    interface Presenter extends IModel {
    }
}
