/*
 * Base of the Robolectric tests that talk to a stub backend. Before each test it starts a
 * LeanServer, points AVOSCloud at its URL and re-enables ButterKnife clicks; after each test it
 * stops the server. Its static helpers drive screens without a device: find searches a view tree,
 * bind drives a list adapter by hand, and search fills in the SearchView. waitFor and idle pump
 * the main looper so that replies from background threads are delivered. Subclasses reach the
 * server through the static field, for example to read SMS codes.
 */
package com.evnevia.apps;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.server.LeanServer;
import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.widget.searchview.SearchView;
import com.synews.hammer.utils.DisplayUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;

/**
 * Base of the backend tests: each test starts a LeanServer in-process on a free port, and its App is
 * pointed at it (the SDK and Retrofit both read AVOSCloud.getServerUrl()).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LeanTest {
    protected static LeanServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = new LeanServer(0).start(); // a fresh store for each test: only the seed rows
        // Must run before the app code under test sends any request, since requests go to the URL
        // given here.
        AVOSCloud.initialize(RuntimeEnvironment.getApplication(), "test", "test", server.url());
        // butterknife ignores clicks until a posted task re-enables them; a test that ended before
        // that task ran would leave every later @OnClick dead
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        // The field is static, hence the null target.
        clicks.setBoolean(null, true);
    }

    @After
    public void stopLeanServer() {
        server.stop();
    }

    protected static ApiService api() {
        return DisplayUtils.getAppComponent(RuntimeEnvironment.getApplication()).dataManager2().obtainApiService(ApiService.class);
    }

    /** The view under view showing exactly this text, or null. */
    protected static View find(View view, String text) {
        // Matches the whole text exactly, so "OK" does not find a view showing "OK!".
        return find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    protected static View find(View view, Predicate<View> wanted) {
        // Pre-order depth-first: the root is tested first, then each child subtree in index order,
        // and the first match wins.
        if (wanted.test(view)) return view;
        // For views that are not ViewGroups the instanceof test fails, so the loop never runs on
        // leaves.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) return found;
        }
        return null;
    }

    /** Binds the row view to this position, as a list does when it reuses a row; a null holder makes a new one. */
    @SuppressWarnings("unchecked")
    protected static RecyclerView.ViewHolder bind(RecyclerView list, RecyclerView.ViewHolder holder, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A new holder is made with the view type of this position, so a position of another type
        // still gets a matching holder.
        if (holder == null) holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** Types the key into the screen's search view and submits it. */
    protected static void search(Activity screen, String key) {
        // Child 1 is the EditText and child 2 the search button, in the order SearchView adds
        // them; the click runs the same submit as a real tap.
        SearchView view = screen.findViewById(R.id.search_view);
        ((EditText) view.getChildAt(1)).setText(key);
        view.getChildAt(2).performClick();
    }

    /** Runs the main looper for this long, so that replies still on their way arrive. */
    protected static void idle(long millis) throws InterruptedException {
        // Built as a wait on the clock, so it pumps the looper in 10 ms steps; a duration of 10 s
        // or more trips the timeout in waitFor.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper, where SDK callbacks arrive, until done holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so one that already holds returns without
        // running the looper; otherwise each round asserts the deadline, runs queued main-thread
        // tasks and sleeps 10 ms.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }
}
