/*
 * Shows a resume chosen by id and changes the state of a TdResume record. loadResume goes through
 * the model and the Rx schedulers. updateResumeState instead writes to the AVOSCloud backend
 * directly and reports back through showStateSaved.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.SaveCallback;
import com.evnevia.apps.entity.user.resume.Resume;
import com.evnevia.apps.mvp.contract.ResumeContract;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.http.RxUtils;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ResumeSqPresenter extends BasePresenter<ResumeContract.Model, ResumeContract.View> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader2 imageLoader;
    DataManager appManager;
    public ResumeSqPresenter(ResumeContract.Model model, ResumeContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        // The four fields are cleared after the base teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadResume(String resumeId) {
        // Unlike the no-argument loaders built on ResumeManager, this fetches the resume by id
        // through the model.
        mModel.loadResume(resumeId).compose(RxUtils.applySchedulers(mView)).subscribe(new HttpObserver<Resume>() {
            @Override
            protected void onSuccess(Resume resume) throws Exception {
                mView.showResume(resume);
            }

            @Override
            protected void onFailure(Throwable t, boolean b) throws Exception {
                // On failure the view is not called; the error handler alone deals with it.
                errorHandler.getHandlerFactory().handleError(t);
            }
        });
    }

    /**
     * Writes only the state field of an existing TdResume, without fetching it first. showStateSaved
     * carries the outcome: true on success, false on failure.
     */
    public void updateResumeState(String state, String objectId) {
        // createWithoutData yields an object that already carries objectId, so the save updates
        // that row and sends only the fields put on it, here state alone.
        AVObject obj = AVObject.createWithoutData("TdResume", objectId);
        obj.put("state", state);
        obj.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e!=null) {
                    e.printStackTrace();
                    mView.showStateSaved(false);
                } else {
                    mView.showStateSaved(true);
                }
            }
        });
    }
}
