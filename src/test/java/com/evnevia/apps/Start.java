/*
 * Smoke test that starts the stub server, points the SDK at it and launches whichever activity the
 * manifest marks as launcher, found through the package manager rather than by name. After two
 * seconds of looper pumping it prints every visible non-empty text and draws the window into
 * target/start.png. Native graphics mode makes that drawing produce real pixels. It has no
 * assertions and fails only if something throws.
 */
package com.evnevia.apps;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.server.LeanServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/** The start: the stub server on loopback, the manifest's launcher in Robolectric, its texts and a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        LeanServer server = new LeanServer(0).start();
        AVOSCloud.initialize(RuntimeEnvironment.getApplication(), "YOUR_APP_ID", "YOUR_APP_KEY", server.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evnevia.apps");
        // setup takes the activity through create, start, resume and visible, so the decor view is
        // attached before it is measured and drawn below.
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int i = 0; i < 100; i++, Thread.sleep(20)) ShadowLooper.idleMainLooper(); // 2 s for the server's replies
        View root = home.getWindow().getDecorView();
        print(root);
        // Sized from the decor view; Bitmap.createBitmap rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
        server.stop();
    }

    private static void print(View v) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Any TextView subclass counts, so button labels and typed field contents are printed too,
        // but an empty field showing only a hint is not.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
