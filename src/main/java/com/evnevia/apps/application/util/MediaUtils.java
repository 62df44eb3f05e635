/*
 * Fetches single video frames and builds space-joined labels. getVideoFrame is the blocking
 * reader, and loadVideoFrame runs it on a new thread and posts the bitmap back through the view.
 * PENDING_FRAMES records the URL last requested for each view, so a result whose URL no longer
 * matches that entry is dropped. The map holds its keys weakly, so views that are no longer
 * referenced fall out of it without being removed.
 */
package com.evnevia.apps.application.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.synews.hammer.utils.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Video thumbnails (a frame taken with MediaMetadataRetriever) and the short label joins the
 * screens show.
 */
public final class MediaUtils {
    /** The video each ImageView waits for; a recycled row drops the frame of its former video. */
    private static final Map<ImageView, String> PENDING_FRAMES = new WeakHashMap<>();

    private MediaUtils() {
    }

    /** The frame of a local file or http(s) video at timeUs (microseconds), or null if none can be read. */
    public static Bitmap getVideoFrame(String path, long timeUs) {
        if (path == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                // Remote sources use the header-map overload; the empty map adds no extra headers.
                retriever.setDataSource(path, new HashMap<>());
            } else {
                retriever.setDataSource(path);
            }
            // With no option argument, the retriever returns a sync frame near timeUs, not
            // necessarily the exact frame.
            return retriever.getFrameAtTime(timeUs);
        } catch (RuntimeException e) {
            Logger.log("video frame failed: " + path + " " + e);
            return null;
        } finally {
            // Release runs on every path, so the retriever's resources are freed even after a
            // failure.
            try {
                retriever.release();
            } catch (Exception ignored) {
                // release failures leave nothing to clean up
            }
        }
    }

    /**
     * Reads the frame off the main thread (remote videos are fetched) and then shows it in view.
     * The context is not needed: the view posts the result itself.
     */
    public static void loadVideoFrame(Context context, String url, ImageView view, long timeUs) {
        // Recorded before the thread starts, so a later call for the same view replaces the entry
        // and wins the check below.
        PENDING_FRAMES.put(view, url);
        new Thread(() -> {
            Bitmap frame = getVideoFrame(url, timeUs);
            // post runs the update on the UI thread, the only thread allowed to change the
            // ImageView.
            view.post(() -> {
                // A null frame or a view now waiting for another URL leaves the image as it is.
                // The entry is removed only when a frame is applied, so a second result for the
                // same URL finds no match.
                if (frame != null && url != null && url.equals(PENDING_FRAMES.get(view))) {
                    PENDING_FRAMES.remove(view);
                    view.setImageBitmap(frame);
                }
            });
        }).start();
    }

    /** Up to the first three items joined by " "; null gives "". */
    public static String joinFirstThree(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        // Stops at three items or at the end of the list, whichever comes first, so a, b, c, d, e
        // gives "a b c".
        for (int i = 0; i < items.size() && i < 3; i++) {
            text.append(i > 0 ? " " : "").append(items.get(i));
        }
        return text.toString();
    }

    /** The items joined by single spaces. */
    public static String joinWithSpaces(CharSequence[] items) {
        StringBuilder text = new StringBuilder();
        // Each item is appended through StringBuilder.append. An empty array gives "", and a null
        // element appends the text "null".
        for (int i = 0; i < items.length; i++) {
            text.append(i > 0 ? " " : "").append(items[i]);
        }
        return text.toString();
    }
}
