/*
 * Declares a view that shows a resume and an uploaded avatar file and supplies an Android Context;
 * the model adds no methods.
 */
package com.evnevia.apps.mvp.contract;

import android.content.Context;

import com.avos.avoscloud.AVFile;
import com.evnevia.apps.entity.user.resume.Resume;
import com.synews.hammer.mvp.IModel;
import com.synews.hammer.mvp.IView;

public interface ResumeUploadContract {

    interface View extends IView {

        void showResume(Resume resume);

        void showAvatar(AVFile avatar);

        Context getContext();

    }

    interface Model extends IModel {
    }
}
