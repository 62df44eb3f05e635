/*
 * Shared helpers for the merchant tests, built on LeanTest's test server. login and merchant set
 * up a signed-in user and an SQ row that UserManager knows about. http talks to the server's REST
 * classes endpoint directly, and create, first and values seed and read rows through it. The
 * dialog helpers act on the latest MaterialDialog that ShadowDialog reports. pick answers the
 * photo picker that a control opens with a real image file.
 */
package com.evnevia.apps.merchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.GetCallback;
import com.evnevia.apps.LeanTest;
import com.evnevia.apps.application.manager.UserManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Random;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the merchant tests: a logged-in user, an SQ row as an admin left it, rows, dialogs, picked photos. */
public abstract class MerchantTest extends LeanTest {

    static AVUser login() throws Exception {
        AVUser user = new AVUser();
        // The username is 136 followed by eight random digits, for example 13600004321, so that
        // repeated sign-ups rarely collide.
        user.put("username", String.format("136%08d", new Random().nextInt(100000000)));
        user.put("password", "secret");
        user.signUp();
        // Storing the user is what makes the app's screens treat it as logged in.
        UserManager.storeUser(user);
        return user;
    }

    /** A logged-in user whose SQ row (the keys RegisterSqPresenter.saveSq writes) has this state. */
    static String merchant(String state) throws Exception {
        // The row is always created as 审核中 and is changed to the requested state afterwards.
        String id = create("SQ", "{licenseName:'山城物流',gmName:'李四',gmPhone:'13911112222',dec:'物流公司',"
                + "num:'20-99人',scale:'民营',state:'审核中',userId:'" + login().getObjectId() + "'}");
        http("PUT", "SQ/" + id, "{state:'" + state + "'}"); // as an admin does
        // The SQ id is linked to the cached user so the screens can find this row.
        UserManager.create(null).updateSqId(id);
        return id;
    }

    static String create(String className, String json) {
        // Returns the objectId of the new row.
        return http("POST", className, json).get("objectId").getAsString();
    }

    /** The first row whose key has this value. */
    static JsonObject first(String className, String key, String value) {
        // The filter is URL-encoded JSON of the form {"key":"value"}. The value is inserted as it
        // is, and get(0) fails if no row matches.
        String where = "%7B%22" + key + "%22:%22" + value + "%22%7D";
        return http("GET", className + "?where=" + where, null).getAsJsonArray("results").get(0).getAsJsonObject();
    }

    /** The values of these keys, joined by spaces. */
    static String values(JsonObject row, String... keys) {
        // A key missing from the row ends in an exception, because Gson's get gives null for it.
        return Arrays.stream(keys).map(k -> row.get(k).getAsString()).collect(Collectors.joining(" "));
    }

    static AVObject fetch(String className, String id) throws Exception {
        AVObject o = AVObject.createWithoutData(className, id);
        boolean[] done = {false};
        o.fetchInBackground(new GetCallback<AVObject>() {
            @Override
            public void done(AVObject r, AVException e) {
                // The flag is set on success and on error alike, so fetch returns once the round
                // trip ends, even for a missing row.
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        return o;
    }

    /** A REST call on /1.1/classes/path as an admin makes it; a missing row gives null. */
    static JsonObject http(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "1.1/classes/" + path).openConnection();
            c.setRequestMethod(method);
            if (json != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    // Gson's lenient parser accepts the single quotes and bare keys used in test
                    // literals, and toString writes them out as standard JSON.
                    out.write(JsonParser.parseString(json).toString().getBytes("UTF-8"));
                }
            }
            // A 404 gives null. Any other error status makes getInputStream throw, which surfaces
            // below as a RuntimeException.
            return c.getResponseCode() == 404 ? null : JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap as a person makes it: after the posted work ran (butterknife drops a click that comes too soon). */
    static void click(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
    }

    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static void input(String text) {
        // Fills the latest dialog's input field and confirms it.
        dialog().getInputEditText().setText(text);
        positive();
    }

    static void positive() {
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Clicks the view showing this text in the latest dialog (a picker's 确定). */
    static void tap(String text) {
        // Only the latest dialog's views are searched, and a missing text fails with an exception.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /** Clicks the control, then answers the photo picker it opened with a picked image file. */
    static void pick(Activity a, int control) throws Exception {
        click(a, control);
        ShadowActivity s = shadowOf(a);
        File f = File.createTempFile("photo", ".png");
        // The fixed image bytes are written to a fresh temporary file, so the app gets a file that
        // really exists.
        Files.write(f.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getAbsolutePath());
        // Answers the activity started for a result with RESULT_OK and the file path under
        // "SELECTED_PHOTOS".
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
    }
}
