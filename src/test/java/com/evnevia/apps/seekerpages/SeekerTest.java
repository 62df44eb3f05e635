/*
 * Sets up server state and drives Robolectric dialogs for the seeker page tests. login must run
 * first: it signs up a new user and stores it in UserManager, and resumeOfUser attaches a Resume
 * to that cached user. dialogOf, tap and wheel all act on ShadowDialog's latest dialog, so each
 * works on the dialog the previous click opened. They also idle the main looper, so that clicks
 * and callbacks posted to it get to run.
 */
package com.evnevia.apps.seekerpages;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;
import com.evnevia.apps.LeanTest;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.user.User;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.function.Predicate;

import static org.junit.Assert.assertNotNull;

/** Helpers of the job seeker's page tests: a logged-in user, a stored resume, taps in dialogs. */
abstract class SeekerTest extends LeanTest {
    /**
     * Counts logins in this run. It fills the phone number's last two digits, so logins close
     * together in time still get different numbers.
     */
    private static int users;

    /** Signs up a new user (username = phone) and stores it as the app's logged-in user. */
    static AVUser login() throws Exception {
        // The number is 13700000000 plus (nanoTime mod 1000000) times 100 plus the counter. For
        // example, nanoTime ending in 123456 with users at 0 gives 13712345600.
        String phone = String.valueOf(13700000000L + System.nanoTime() % 1000000 * 100 + users++);
        AVUser user = new AVUser();
        user.put("username", phone);
        user.put("password", "secret");
        user.put("mobilePhoneNumber", phone);
        user.signUp();
        UserManager.storeUser(user);
        return user;
    }

    /** Saves a Resume row with these fields and links it to the logged-in user. */
    static AVObject resumeOfUser(Map<String, Object> fields) throws Exception {
        AVObject resume = new AVObject("Resume");
        fields.forEach(resume::put);
        // The callback runs later on the main thread, so a one-element array carries the result
        // out. A failed save never sets it.
        boolean[] saved = new boolean[1];
        resume.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                saved[0] = e == null;
            }
        });
        waitFor(() -> saved[0]);
        // The resume id goes on the cached User, which is then stored back through UserManager.
        User user = UserManager.getCachedUser();
        user.setResumeId(resume.getObjectId());
        UserManager.storeUser(user);
        return resume;
    }

    /** Clicks the view, then waits for the dialog it opens (pickers load their data in the background). */
    static Dialog dialogOf(View view) throws InterruptedException {
        // Clears the dialogs seen so far, so the wait below can only be satisfied by the dialog
        // this click opens.
        ShadowDialog.reset();
        ShadowLooper.idleMainLooper(); // butterknife takes one click per frame
        view.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the clickable view (or the row around the text) that shows this text in the latest dialog. */
    static void tap(String text) {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Turns the wheel of the latest picker dialog to this item. */
    static void wheel(int value) {
        ShadowLooper.idleMainLooper();
        ((NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof NumberPicker)).setValue(value);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Fails on the cast unless the view with this id is a TextView.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
