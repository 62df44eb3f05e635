package com.evnevia.apps;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.server.LeanServer;
import com.evnevia.apps.application.api.ApiService;
import com.synews.hammer.utils.DisplayUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Base of the backend tests: one LeanServer runs in-process on a free port, and each test's App is
 * pointed at it (the SDK and Retrofit both read AVOSCloud.getServerUrl()).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LeanTest {
    protected static LeanServer server;

    @Before
    public void pointAppAtServer() throws IOException {
        if (server == null) server = new LeanServer(0).start();
        AVOSCloud.initialize(RuntimeEnvironment.getApplication(), "test", "test", server.url());
    }

    protected static ApiService api() {
        return DisplayUtils.getAppComponent(RuntimeEnvironment.getApplication()).dataManager2().obtainApiService(ApiService.class);
    }

    /** Runs the main looper, where SDK callbacks arrive, until done holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }
}
