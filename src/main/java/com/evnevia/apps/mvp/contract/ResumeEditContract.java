package com.evnevia.apps.mvp.contract;

import android.content.Context;

import com.evnevia.apps.entity.user.resume.Resume;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

public interface ResumeEditContract {

    interface View extends IView {
        void showResume(Resume resume);

        /**
         * Context is exposed through the view, since Model declares no methods.
         */
        Context getContext();
    }

    interface Model extends IModel {
    }
}
