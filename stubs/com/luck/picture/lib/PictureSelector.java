// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelector; the served 2.7.x needs AndroidX):
// create(activity).openGallery(type)...forResult(code) lets the user pick from the device through
// PictureSelectorActivity, which hands back the local file paths; obtainMultipleResult reads them.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_RESULT = "com.luck.picture.lib.RESULT_PATHS";
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT);
        if (paths != null) {
            for (String path : paths) {
                // Only a path is set on each result here, where the library's results also carry
                // the media type and duration.
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }
}
