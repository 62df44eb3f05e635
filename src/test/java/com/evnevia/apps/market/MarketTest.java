/*
 * Shared helpers for the ware and community tests. They sign users up through the SDK, and they
 * read and write rows directly through the server's REST classes path using HttpURLConnection and
 * Gson. They also drive screens: laying lists out in a tall fixed area, picking started intents
 * and working dialogs. Every request goes through the static server inherited from LeanTest, so
 * when a test replaces that server, all the helpers follow it.
 */
package com.evnevia.apps.market;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVUser;
import com.evnevia.apps.LeanTest;
import com.evnevia.apps.R;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.mvp.ui.activity.HomeActivity;
import com.evnevia.apps.mvp.ui.fragment.CommunityFragment;
import com.evnevia.apps.mvp.ui.fragment.quan.CommunityAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the wares and community tests: users, rows on the server, screens. */
public abstract class MarketTest extends LeanTest {
    private static final Random RANDOM = new Random();

    /** A fresh number, so tests sharing the server never collide. */
    static String phone() {
        // Gives "137" followed by eight zero-padded digits; for example, 42 becomes "13700000042",
        // always 11 characters.
        return String.format("137%08d", RANDOM.nextInt(100000000));
    }

    /** Signs a user up and keeps the session as a login does. */
    static AVUser login(String nickname) throws Exception {
        AVUser user = new AVUser();
        user.put("username", phone());
        user.put("password", "secret");
        user.put("nickname", nickname);
        // signUp runs synchronously, so the user exists on the server before the session is
        // stored.
        user.signUp();
        UserManager.storeUser(user);
        return user;
    }

    /** JSON here is lenient. */
    static String create(String className, String json) {
        // Returns the objectId from the server's reply, which later paths and where clauses use.
        return http("POST", className, json).get("objectId").getAsString();
    }

    static void update(String className, String id, String json) {
        http("PUT", className + "/" + id, json);
    }

    static JsonArray rows(String className, String where) {
        // The lenient where clause is reparsed into strict JSON before URL encoding; for example,
        // {userId:'a'} becomes {"userId":"a"}. The matches come back in the results array.
        return http("GET", className + "?where=" + URLEncoder.encode(JsonParser.parseString(where).toString()), null).getAsJsonArray("results");
    }

    static JsonObject one(String className, String where) throws InterruptedException {
        // Keeps waiting while zero or more than one row matches, then queries again to return that
        // single row.
        waitFor(() -> rows(className, where).size() == 1);
        return rows(className, where).get(0).getAsJsonObject();
    }

    private static JsonObject http(String method, String path, String json) {
        try {
            // The path is appended to "1.1/classes/", so it can hold a class name, a class name
            // with "/id", or a class name with a query.
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "1.1/classes/" + path).openConnection();
            c.setRequestMethod(method);
            // A body is sent only when json is given, so GET requests carry none.
            if (json != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(JsonParser.parseString(json).toString().getBytes("UTF-8"));
            }
            // The "\A" delimiter makes Scanner return the whole response as one token. An error
            // status or an empty body throws, and that is wrapped at the catch below.
            return JsonParser.parseString(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lays a list out whole; its last row then asks for more. */
    static void layout(View list) {
        // A 1080-wide, 100000-tall exact area gives every row of a short list a view, so child
        // indexes match adapter positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    /** The next started activity of this class, skipping others. */
    static Intent started(Activity a, Class<?> c) {
        // Each call pops a started intent, so intents of other classes are consumed and discarded
        // on the way.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) return i;
        }
        throw new AssertionError(c.getSimpleName() + " not started");
    }

    static MaterialDialog dialog() {
        // Returns null when no dialog has been shown.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Types into the latest dialog and confirms it. */
    static void confirm(String text) {
        ((EditText) dialog().getCustomView().findViewById(R.id.resume_specialty_edit)).setText(text);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Idling runs the callbacks the positive button posted.
        ShadowLooper.idleMainLooper();
    }

    static void report(View button, int reason, String text) {
        button.performClick();
        // Picking the reason opens the text dialog, which confirm then finds as the latest one.
        dialog().findViewById(reason).performClick();
        confirm(text);
    }

    /** The community tab of the running app. */
    static Fragment community() {
        // setup() drives the home activity all the way to visible before the tab is clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_community).performClick();
        // Idling commits the fragment switch, so the loop below can find the community fragment.
        ShadowLooper.idleMainLooper();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof CommunityFragment) return f;
        throw new AssertionError("no community tab");
    }

    /** One column's feed (the pager made columns 1 and 2), once loaded. */
    static RecyclerView feed(Fragment community, int clazz) throws InterruptedException {
        // Column n is child fragment n-1, so this fails for a column the pager did not create.
        RecyclerView list = community.getChildFragmentManager().getFragments().get(clazz - 1).getView().findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** The row showing this record. */
    static View row(RecyclerView feed, String recordId) {
        // Laying out first is what lets findViewByPosition return a view for every record.
        layout(feed);
        List<?> records = ((CommunityAdapter) feed.getAdapter()).getData();
        for (int i = 0; i < records.size(); i++) {
            if (recordId.equals(((Record) records.get(i)).getObjectId())) return feed.getLayoutManager().findViewByPosition(i);
        }
        throw new AssertionError("record not in the feed");
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
