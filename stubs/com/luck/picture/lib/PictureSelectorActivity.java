// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelectorActivity): opens the device's
// picker (ACTION_GET_CONTENT) for images or videos, copies each picked content URI to a file in the
// cache directory (off the main thread), keeps the options' limits and returns the file paths.
// Needs a manifest entry (no UI of its own; a translucent theme suits it).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            boolean video = getIntent().getIntExtra(PictureSelectionModel.EXTRA_MIME, 0) == PictureMimeType.VIDEO;
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(video ? "video/*" : "image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(PictureSelectionModel.EXTRA_MULTIPLE, false));
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        new Thread(() -> {
            ArrayList<String> paths = copyAll(uris);
            runOnUiThread(() -> {
                // Too few picks cancel the whole result here, whereas PictureSelector's own album
                // shows a notice and keeps the user picking until the minimum is reached.
                if (paths.size() < getIntent().getIntExtra(PictureSelectionModel.EXTRA_MIN, 0)) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(PictureSelector.EXTRA_RESULT, paths));
                }
                finish();
            });
        }).start();
    }

    private ArrayList<String> copyAll(List<Uri> uris) {
        Intent options = getIntent();
        int max = options.getIntExtra(PictureSelectionModel.EXTRA_MAX, Integer.MAX_VALUE);
        long minMillis = options.getIntExtra(PictureSelectionModel.EXTRA_VIDEO_MIN, 0) * 1000L;
        long maxMillis = options.getIntExtra(PictureSelectionModel.EXTRA_VIDEO_MAX, 0) * 1000L;
        ArrayList<String> paths = new ArrayList<>();
        // Picks past the maximum are dropped silently here, whereas PictureSelector's album does
        // not let the user select more than the maximum in the first place.
        for (int i = 0; i < uris.size() && paths.size() < max; i++) {
            try {
                String path = copy(uris.get(i), i);
                long duration = videoDuration(path);
                if (duration < 0 || (duration >= minMillis && (maxMillis == 0 || duration <= maxMillis))) {
                    paths.add(path);
                }
            } catch (Exception e) {
                // An unreadable item is left out.
            }
        }
        return paths;
    }

    private String copy(Uri uri, int index) throws Exception {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File dir = new File(getCacheDir(), "picture_selector");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + index + (extension == null ? "" : "." + extension));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    /** Length in ms of a video file; -1 when it is not a video or cannot be read. */
    private static long videoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? -1 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
