/*
 * Runs as a pass-through activity with no layout of its own. onCreate opens the chooser once, and
 * onActivityResult gathers the returned URIs and trims them to the requested count. A background
 * thread then copies each image into cache/photos before the result is set and the activity
 * finishes.
 */
package com.evnevia.apps.widget.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.synews.hammer.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Local image picker. {@code PhotoPicker.builder().setPhotoCount(n).start(activity)} opens the system
 * image chooser through this invisible activity, copies the chosen images into the cache dir and
 * answers the caller with RESULT_OK and {@link #KEY_SELECTED_PHOTOS} = ArrayList of absolute file
 * paths, under request code {@link #REQUEST_CODE} (or the code given to start). Nothing chosen gives
 * RESULT_CANCELED.
 */
public class PhotoPicker extends Activity {
    /**
     * The default request code; the caller matches it in its own onActivityResult.
     */
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    private static final String EXTRA_PHOTO_COUNT = "PHOTO_COUNT";
    /**
     * Used only between this activity and the chooser, apart from the caller's request code.
     */
    private static final int REQUEST_PICK = 1;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * Defaults to 9. A count above 1 asks for multiple selection, and a count of 0 makes every
         * pick end as RESULT_CANCELED because no URI is kept.
         */
        private int photoCount = 9;

        public Builder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        public void start(Activity activity) {
            start(activity, REQUEST_CODE);
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, PhotoPicker.class).putExtra(EXTRA_PHOTO_COUNT, photoCount), requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the chooser is already open; starting it again would stack a second
        // one, and its result still arrives in onActivityResult.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            // EXTRA_ALLOW_MULTIPLE is only a request: the chooser may still return a single image
            // through getData.
            if (getIntent().getIntExtra(EXTRA_PHOTO_COUNT, 1) > 1) {
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            startActivityForResult(Intent.createChooser(pick, "选择图片"), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every other outcome, including the user backing out of the chooser, ends with
        // RESULT_CANCELED.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        // Multiple selections come back in ClipData, while a single pick may arrive only as
        // getData, so both are checked.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // For example, 5 URIs with a count of 3 keep the first three. The fallback of 1 applies
        // only when the extra is absent.
        int count = Math.min(uris.size(), getIntent().getIntExtra(EXTRA_PHOTO_COUNT, 1));
        // Copied into a new list because subList is a view backed by uris.
        List<Uri> chosen = new ArrayList<>(uris.subList(0, count));
        // Copying may take a while for large images, so it runs off the main thread.
        new Thread(() -> {
            ArrayList<String> paths = new ArrayList<>();
            for (Uri uri : chosen) {
                String path = copyToCache(uri);
                if (path != null) {
                    paths.add(path);
                }
            }
            // setResult and finish run on the UI thread once all copies are done. Images that fail
            // to copy are left out, so fewer paths than picks can come back.
            runOnUiThread(() -> {
                if (paths.isEmpty()) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_SELECTED_PHOTOS, paths));
                }
                finish();
            });
        }).start();
    }

    private String copyToCache(Uri uri) {
        // When no extension is known for the reported type, the file falls back to .jpg below.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File dir = new File(getCacheDir(), "photos");
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // A null stream, or a photos directory that cannot be created, skips only this image.
            if (in == null || (!dir.isDirectory() && !dir.mkdirs())) {
                return null;
            }
            // createTempFile puts a unique number between the prefix and the suffix, so copies
            // never overwrite each other.
            File file = File.createTempFile("photo", "." + (extension == null ? "jpg" : extension), dir);
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Logger.log("photo copy failed: " + uri + " " + e);
            return null;
        }
    }
}
