/*
 * Uploads the images for a ware listing to AVOSCloud file storage in input order and hands the
 * resulting Img list to the view. It uses the same one-at-a-time chain as
 * PushPresenter.uploadImages, with one difference: a type-0 entry that already has an objectId
 * becomes an Img built from its own name, objectId and url, with no new upload. pushImages clears
 * the shared uploadedImages list at the start of each run, and the list goes to showImages at the
 * end.
 */
package com.evnevia.apps.mvp.presenter;

import android.app.Application;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.ProgressCallback;
import com.avos.avoscloud.SaveCallback;
import com.evnevia.apps.entity.common.Img;
import com.evnevia.apps.entity.community.PushImg;
import com.evnevia.apps.mvp.contract.PushWareContract;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;
import com.synews.hammer.mvp.BasePresenter;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PushWarePresenter extends BasePresenter<PushWareContract.Model, PushWareContract.View> {

    RxErrorHandler errorHandler;

    DataManager appManager;

    ImageLoader2 imageLoader;

    Application mApplication;

    public PushWarePresenter(PushWareContract.Model model, PushWareContract.View rootView) {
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
     * Holds the Img results of the current run in input order, covering reused and newly uploaded
     * entries alike.
     */
    List<Img> uploadedImages = new ArrayList<>();
    /**
     * pushImages sets it to 0 and passes it as the first index. The recursion then carries its own
     * index.
     */
    int imageIndex;

    // Uploads the images one after another (already uploaded ones are reused), then hands the list to the view
    private void uploadImages(final List<PushImg> images, final int index) {
        // Recursion continues from an entry that already has an objectId, from a successful save,
        // and past a null entry or one without an image (type 1), which is left out. An empty list
        // goes straight to showImages.
        if (index < images.size()) {
            PushImg image = images.get(index);
            if (image != null) {
                try {
                    if (image.getType() == 0) {
                        // An objectId means the entry is already stored remotely. Its name,
                        // objectId and url are copied as they are, and the chain moves on at once
                        // without waiting for a callback.
                        if (image.getObjectId() != null) {
                            Img img = new Img();
                            img.setKey(image.getName());
                            img.setObjectId(image.getObjectId());
                            img.setUrl(image.getUrl());
                            uploadedImages.add(img);
                            uploadImages(images, index + 1);
                        } else {
                            // A new upload is named IMG plus the millisecond clock value and .jpg,
                            // and the local path comes from the entry's url.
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
                                public void done(Integer integer) {
                                    // Reports the 1-based position of the entry: index 0 reports
                                    // 1.
                                    mView.showProgress(index + 1, integer);
                                }
                            });
                        }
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
            // For the input [stored A, new B, null], the view gets A's copied Img followed by B's
            // uploaded Img.
            mView.showImages(uploadedImages);
        }
    }

    public void pushImages(List<PushImg> images) {
        uploadedImages.clear();
        imageIndex = 0;
        // Clearing first keeps a second pushImages call from appending to the previous run's
        // results.
        uploadImages(images, imageIndex);
    }
}
