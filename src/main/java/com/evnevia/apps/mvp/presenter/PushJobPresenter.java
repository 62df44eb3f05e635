/*
 * Uploads one local job image to AVOSCloud file storage and hands the saved AVFile itself to the
 * view through showFile. The path is logged first. A missing file or a failed save only prints the
 * stack trace and makes no view call.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.SaveCallback;
import com.evnevia.apps.mvp.contract.PushJobContract;
import com.orhanobut.logger.Logger;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import java.io.FileNotFoundException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PushJobPresenter extends BasePresenter<PushJobContract.Model, PushJobContract.View> {

    RxErrorHandler errorHandler;

    DataManager appManager;

    ImageLoader2 imageLoader;

    Application mApplication;

    public PushJobPresenter(PushJobContract.Model model, PushJobContract.View rootView) {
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

    public void uploadJobImage(final String path) {
        Logger.d("图片22    ：     " + path);
        try {
            // The remote name is JOBIMG plus the millisecond clock value and .jpg. file is final
            // so the save callback can pass it to the view.
            final AVFile file = AVFile.withAbsoluteLocalPath("JOBIMG" + System.currentTimeMillis() + ".jpg", path);
            file.saveInBackground(new SaveCallback() {
                @Override
                public void done(AVException e) {
                    if (e == null) {
                        // The whole AVFile goes to the view, so the caller reads its URL or id
                        // from it.
                        mView.showFile(file);
                    } else {
                        e.printStackTrace();
                    }
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
