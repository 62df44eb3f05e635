/*
 * Uploads a local image as the user's icon to AVOSCloud file storage and reports progress, the
 * result or the error to the view. uploadIcon builds an AVFile from the path and saves it in the
 * background. On success it copies the file's name, objectId and URL into an Img for showImage,
 * and it sends progress percentages to showCount. A missing file is caught at once and reported
 * through showError, the same view method a failed save uses.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.ProgressCallback;
import com.avos.avoscloud.SaveCallback;
import com.evnevia.apps.entity.common.Img;
import com.evnevia.apps.mvp.contract.ModifyInfoContract;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import java.io.FileNotFoundException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ModifyInfoPresenter extends BasePresenter<ModifyInfoContract.Model, ModifyInfoContract.View> {

    RxErrorHandler errorHandler;

    DataManager appManager;

    ImageLoader2 imageLoader;

    Application mApplication;

    public ModifyInfoPresenter(ModifyInfoContract.Model model, ModifyInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.mApplication = null;
    }

    /**
     * @param path absolute path of the local icon image
     */
    public void uploadIcon(String path) {
        try {
            // The remote name is ICON followed by the millisecond clock value and .jpg, so uploads
            // made in different milliseconds get distinct names. withAbsoluteLocalPath can throw
            // FileNotFoundException, which is caught below.
            AVFile file = AVFile.withAbsoluteLocalPath("ICON" + System.currentTimeMillis() + ".jpg", path);
            file.saveInBackground(new SaveCallback() {
                @Override
                public void done(AVException e) {
                    if (e == null) {
                        Img img = new Img();
                        // The key is the generated ICON name. The objectId and URL come from the
                        // saved file, which is why they are read only inside the success callback.
                        img.setKey(file.getName());
                        img.setObjectId(file.getObjectId());
                        img.setUrl(file.getUrl());
                        // This callback runs after the upload finishes, so it checks mView for
                        // null before using it. The progress and error paths do the same.
                        if (mView != null) {
                            mView.showImage(img);
                        }
                    } else {
                        e.printStackTrace();
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                }
            }, new ProgressCallback() {
                @Override
                public void done(Integer integer) {
                    if (mView != null) {
                        // showCount receives the progress percentage reported by the file SDK.
                        mView.showCount(integer);
                    }
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (mView != null) {
                mView.showError(e);
            }
        }
    }
}
