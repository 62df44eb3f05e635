/*
 * Uploads a local image as the user's avatar and loads the current resume for an edit screen. The
 * upload goes straight to the AVOSCloud file store. The resume comes from ResumeManager, built on
 * the view's context, rather than from the model. Results reach the view through showAvatar,
 * showMessage and showResume.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.SaveCallback;
import com.evnevia.apps.application.manager.ErrorMessages;
import com.evnevia.apps.application.manager.ResumeManager;
import com.evnevia.apps.entity.user.resume.Resume;
import com.evnevia.apps.mvp.contract.ResumeUploadContract;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.http.RxUtils;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import java.io.FileNotFoundException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ResumeEditPresenter extends BasePresenter<ResumeUploadContract.Model, ResumeUploadContract.View> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;
    DataManager appManager;
    public ResumeEditPresenter(ResumeUploadContract.Model model, ResumeUploadContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        // The four fields are cleared once the base teardown has run.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Files are named "ICON" plus the current time in milliseconds. A successful upload reaches
     * the view as the avatar; upload errors and a missing local file reach it as a message.
     */
    public void uploadIcon(final String filePath) {
        try {
            // When the path cannot be opened, withAbsoluteLocalPath throws FileNotFoundException,
            // which lands in the catch below without starting an upload.
            final AVFile file = AVFile.withAbsoluteLocalPath("ICON" + System.currentTimeMillis() + ".jpg", filePath);
            file.saveInBackground(new SaveCallback() {
                @Override
                public void done(AVException e) {
                    if (e == null) {
                        mView.showAvatar(file);
                    } else {
                        e.printStackTrace();
                        // Upload errors are mapped by ErrorMessages.getMessage, whereas the
                        // missing-file case shows the exception's own text.
                        mView.showMessage(ErrorMessages.getMessage(e));
                    }
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mView.showMessage(e.getMessage());
        }
    }

    public void loadResume() {
        // The model is not used here; a ResumeManager is created from the view's context on each
        // call.
        ResumeManager.create(mView.getContext()).loadResume().compose(RxUtils.applySchedulers(mView)).subscribe(new HttpObserver<Resume>() {
            @Override
            protected void onSuccess(Resume resume) throws Exception {
                mView.showResume(resume);
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetwork) throws Exception {
                // Failures go only to the error handler; the view gets neither showResume nor a
                // message.
                errorHandler.getHandlerFactory().handleError(t);
            }
        });
    }
}
