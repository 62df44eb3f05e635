/*
 * Renders a laid-out view into an ARGB bitmap, writes it as a JPEG into the app's cache and
 * returns the file's path.
 */
package com.evnevia.apps.application.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.synews.hammer.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves what a view shows as an image file, for sharing.
 */
public final class ScreenshotUtils {

    private ScreenshotUtils() {
    }

    /**
     * Draws view (on a white background) into name + ".jpg" in the app's external cache dir (the
     * internal cache dir when there is no external storage) and returns the file's absolute path;
     * null if the view has no size yet or the file cannot be written.
     */
    public static String saveViewImage(View view, String name) {
        // A view that has not been measured and laid out has zero size, and createBitmap rejects
        // zero dimensions.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first because JPEG has no alpha channel, and transparent areas of the
        // view would otherwise come out dark.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        Context context = view.getContext();
        File dir = context.getExternalCacheDir();
        // The same name always maps to the same file, so a new save overwrites the earlier image
        // of that name.
        File file = new File(dir != null ? dir : context.getCacheDir(), name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logger.log("screenshot failed: " + e);
            return null;
        } finally {
            // The bitmap is recycled on every path, after compress has finished, because only the
            // file path is handed back.
            bitmap.recycle();
        }
    }
}
