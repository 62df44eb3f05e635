/*
 * Publishes a Record through the model and uploads the local files that go with it to AVOSCloud
 * file storage. pushImages resets the shared uploadedImages list and starts uploadImages.
 * uploadImages walks the PushImg list one index at a time, uploads each type-0 entry, starts the
 * next step from the save callback, and finally hands the collected Img list to showImages.
 * uploadFile saves a single file under its own file name and reports its URL through showMessage.
 * publish sends the Record through the view-bound schedulers and tells the view when it succeeds.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.ProgressCallback;
import com.avos.avoscloud.SaveCallback;
import com.evnevia.apps.entity.common.Img;
import com.evnevia.apps.entity.community.PushImg;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.entity.job.BaseEntity;
import com.evnevia.apps.mvp.contract.PushContract;
import com.orhanobut.logger.Logger;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.http.RxUtils;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PushPresenter extends BasePresenter<PushContract.Model, PushContract.View> {

    RxErrorHandler errorHandler;

    DataManager appManager;

    ImageLoader2 imageLoader;

    Application mApplication;

    public PushPresenter(PushContract.Model model, PushContract.View rootView) {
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

    public void publish(Record record) {
        // The model call is composed with RxUtils.applySchedulers(mView) before subscribing, as in
        // loadRecommends and register.
        mModel.pushRecord(record)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new HttpObserver<BaseEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        // On success the view closes and refreshes the feed. On failure, only the
                        // error handler and the log run.
                        mView.onPublishSuccess();
                        Logger.d("发布成功");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetwork) throws Exception {
                        errorHandler.getHandlerFactory().handleError(e);
                        Logger.d("发布失败");
                    }
                });
    }

    /**
     * Collects the Img results of the current run. pushImages clears it, so a new run drops
     * earlier results, and showImages receives this same list instance.
     */
    List<Img> uploadedImages = new ArrayList<>();
    /**
     * pushImages sets it to 0 and uses it as the starting index. After that, uploadImages tracks
     * its position through its index parameter.
     */
    int imageIndex;

    // Uploads the images one after another, then hands the uploaded list to the view
    private void uploadImages(final List<PushImg> images, final int index) {
        // The next upload starts only from the previous success callback, so uploadedImages keeps
        // the input order. Null entries and entries not of type 0 are skipped; a failed upload
        // ends the run with showFileError. Reaching the end, even of an empty list, calls
        // showImages.
        if (index < images.size()) {
            PushImg image = images.get(index);
            if (image != null) {
                try {
                    if (image.getType() == 0) {
                        // Each upload is named IMG plus the millisecond clock value and .jpg. The
                        // local path comes from the entry's url.
                        final AVFile file = AVFile.withAbsoluteLocalPath("IMG" + System.currentTimeMillis() + ".jpg", image.getUrl());
                        file.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(AVException e) {
                                if (e == null) {
                                    Img img = new Img();
                                    img.setKey(file.getName());
                                    img.setObjectId(file.getObjectId());
                                    img.setUrl(file.getUrl());
                                    uploadedImages.add(img);
                                    uploadImages(images, index + 1);
                                } else {
                                    // A failed upload ends the run like an unreadable file: the view closes its progress dialog.
                                    e.printStackTrace();
                                    mView.showFileError(null);
                                }
                            }
                        }, new ProgressCallback() {
                            @Override
                            public void done(Integer percent) {
                                // index + 1 gives a 1-based position: the third entry reports 3
                                // along with its percent.
                                mView.showProgress(index + 1, percent);
                            }
                        });
                    } else {
                        uploadImages(images, index + 1);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    mView.showFileError(e);
                }
            } else {
                uploadImages(images, index + 1);
            }
        } else {
            // For the input [photo A, null, type-1 entry, photo C], the view receives two Img
            // objects, for A and then C.
            mView.showImages(uploadedImages);
        }
    }

    public void pushImages(List<PushImg> images) {
        // Clearing first keeps results from an earlier run out of this one's list.
        uploadedImages.clear();
        imageIndex = 0;
        uploadImages(images, imageIndex);
    }

    /**
     * @param filePath absolute path of the local file
     */
    public void uploadFile(String filePath) {
        // A null or empty path returns without any view call.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                // The remote name is the text after the last slash, so /sdcard/docs/plan.pdf
                // becomes plan.pdf. A path with no slash is used whole, because lastIndexOf
                // returns -1 and the substring starts at 0.
                String name = filePath.substring(filePath.lastIndexOf("/") + 1);
                final AVFile file = AVFile.withAbsoluteLocalPath(name, filePath);
                file.saveInBackground(new SaveCallback() {
                    @Override
                    public void done(AVException e) {
                        if (e == null) {
                            // The saved file's URL reaches the view through showMessage.
                            mView.showMessage(file.getUrl());
                        } else {
                            e.printStackTrace();
                            mView.showFileError(null);
                        }
                    }
                }, new ProgressCallback() {
                    @Override
                    public void done(Integer percent) {
                        // Unlike the image chain, single-file progress goes to showCount without a
                        // position.
                        mView.showCount(percent);
                    }
                });
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                mView.showFileError(e);
            }
        }
    }
}
