/*
 * Shared setup for the home screen tests, run against the LeanTest server. Before each test it
 * resets static switches that would otherwise carry over between tests in one process. It also
 * offers helpers that write rows over raw HTTP, sign up and store a user, and start the launcher
 * activity. Others find the shown home fragment, tap a control and return the activity it started,
 * or scroll a list to its load-more row.
 */
package com.evnevia.apps.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.avos.avoscloud.AVUser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnevia.apps.LeanTest;
import com.evnevia.apps.R;
import com.evnevia.apps.application.config.AppSwitches;
import com.evnevia.apps.application.manager.SqModeManager;
import com.evnevia.apps.application.manager.UserManager;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home tests: a fresh app start per test, rows, a user, the launcher. */
abstract class HomeBase extends LeanTest {

    @Before
    public void freshStart() {
        // The chained assignment sets both switches to true.
        AppSwitches.startAdPending = AppSwitches.showResumeTips = true; // statics start over with each app start
        AppSwitches.jobIntentChanged = false;
        SqModeManager.saved = false;
    }

    /** Stores a row as the backend's console would; returns its objectId. */
    static String row(String method, String path, String json) throws IOException {
        // Uses a bare HttpURLConnection instead of the app's ApiService, so seeding does not pass
        // through the code under test; path is the class name, followed by "/objectId" when
        // updating with PUT.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "1.1/classes/" + path).openConnection();
        c.setRequestMethod(method);
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Reading the reply is what sends the request; if the reply lacks objectId, get returns
        // null and getAsString throws NullPointerException.
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject().get("objectId").getAsString();
    }

    /** A signed-up user with a stored session, as after logging in. */
    static AVUser user(String nickname) throws Exception {
        AVUser user = new AVUser();
        // Adds a random eight-digit suffix after 137, so repeated calls rarely collide; for
        // example, 42 becomes 13700000042.
        user.put("username", String.format("137%08d", new Random().nextInt(100000000)));
        user.put("password", "secret");
        user.put("nickname", nickname);
        user.put("introduction", "重庆人");
        user.signUp();
        UserManager.storeUser(user);
        return user;
    }

    /** The manifest's launcher, started as the system starts it. */
    static ActivityController<? extends FragmentActivity> launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evnevia.apps");
        // Looks up the launcher class by name from the intent, so the tests follow whatever
        // activity the manifest declares; setup runs create, start and resume.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class), intent).setup();
    }

    static Fragment shown(FragmentActivity activity) {
        // Lets pending fragment transactions run, so the result reflects the last tab switch.
        ShadowLooper.idleMainLooper();
        Fragment shown = null;
        // Keeps the last visible fragment in the home container, or null if none is visible.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.home_fragment && !f.isHidden()) shown = f;
        return shown;
    }

    /** Taps the control and returns the screen it started. */
    static Intent open(FragmentActivity activity, int id) {
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(); // butterknife takes the next click only after this
        return shadowOf(activity).getNextStartedActivity();
    }

    static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** Scrolls to the list's end, where its load-more row asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        // The last position comes from the adapter's item count, so it includes any header and
        // footer rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
    }
}
