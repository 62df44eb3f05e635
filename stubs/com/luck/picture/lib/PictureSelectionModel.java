// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelectionModel): the options of one pick.
// The device's own picker replaces the library's gallery, so the gallery's look (span count, preview,
// camera tile, zoom animation) and compression options have nothing to set.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

public class PictureSelectionModel {
    static final String EXTRA_MIME = "mime", EXTRA_MAX = "max", EXTRA_MIN = "min", EXTRA_MULTIPLE = "multiple",
            EXTRA_VIDEO_MIN = "videoMin", EXTRA_VIDEO_MAX = "videoMax";
    private static final int MULTIPLE = 2;
    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        // The options travel as extras of this intent, where the library keeps them in a shared
        // PictureSelectionConfig.
        intent = new Intent(activity, PictureSelectorActivity.class).putExtra(EXTRA_MIME, mimeType);
    }

    public PictureSelectionModel maxSelectNum(int max) {
        intent.putExtra(EXTRA_MAX, max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        intent.putExtra(EXTRA_MIN, min);
        return this;
    }

    /** 1 = single, 2 = multiple. */
    public PictureSelectionModel selectionMode(int mode) {
        intent.putExtra(EXTRA_MULTIPLE, mode == MULTIPLE);
        return this;
    }

    /** Videos longer than this many seconds are left out of the result. */
    public PictureSelectionModel videoMaxSecond(int seconds) {
        intent.putExtra(EXTRA_VIDEO_MAX, seconds);
        return this;
    }

    /** Videos shorter than this many seconds are left out of the result. */
    public PictureSelectionModel videoMinSecond(int seconds) {
        intent.putExtra(EXTRA_VIDEO_MIN, seconds);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
