/*
 * Drives the home activity through its main behaviours: tab switching, the back-press exit window,
 * the launch ad and its cached banner, the session check at start, the web page with its share
 * dialog, and switching between personal and merchant modes. Each test starts the launcher through
 * HomeBase. Several tests assert on state that lasts across launches in one test, such as Hawk
 * storage and the AppSwitches statics.
 */
package com.evnevia.apps.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.evnevia.apps.R;
import com.evnevia.apps.application.config.AppSwitches;
import com.evnevia.apps.application.manager.SqModeManager;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.banner.Banner;
import com.evnevia.apps.mvp.ui.activity.AdActivity;
import com.evnevia.apps.mvp.ui.activity.ChangeActivity;
import com.evnevia.apps.mvp.ui.activity.RegisterSqActivity;
import com.evnevia.apps.mvp.ui.activity.WebActivity;
import com.evnevia.apps.mvp.ui.fragment.CommunityFragment;
import com.evnevia.apps.mvp.ui.fragment.JobFragment;
import com.evnevia.apps.mvp.ui.fragment.MeFragment;
import com.evnevia.apps.mvp.ui.fragment.SqFragment;
import com.evnevia.apps.mvp.ui.fragment.WareFragment;
import com.evnevia.apps.widget.ShareDialog;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import java.util.ArrayList;
import java.util.Calendar;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends HomeBase {

    @Test
    public void launcherOpensOnJobTabAndTheBarSwitchesTabs() throws Exception {
        FragmentActivity home = launch().get();
        assertTrue(shown(home) instanceof JobFragment);
        home.findViewById(R.id.home_business).performClick();
        assertTrue(shown(home) instanceof WareFragment);
        home.findViewById(R.id.home_community).performClick();
        assertTrue(shown(home) instanceof CommunityFragment);
        home.findViewById(R.id.home_me).performClick();
        assertTrue(shown(home) instanceof MeFragment); // mode 1, personal, by default
        // Sets mode 2 directly, so the next tap on the me tab shows SqFragment without going
        // through ChangeActivity.
        SqModeManager.setMode(2);
        home.findViewById(R.id.home_me).performClick();
        assertTrue(shown(home) instanceof SqFragment);
        home.findViewById(R.id.home_job).performClick();
        assertTrue(shown(home) instanceof JobFragment);
    }

    @Test
    public void singleBackPressHintsAndASecondWithinTheWindowExits() throws Exception {
        FragmentActivity home = launch().get();
        home.onBackPressed();
        // Runs the main looper 350 ms forward so the toast from the first press gets shown.
        ShadowLooper.idleMainLooper(350, MILLISECONDS);
        assertEquals("双击返回键退出应用", ShadowToast.getTextOfLatestToast());
        // Looper time does not count toward this window, so a real sleep is needed to let it
        // expire.
        Thread.sleep(450); // the window is 400 ms of real time
        home.onBackPressed(); // too late: hints again
        assertFalse(home.isFinishing());
        // This press follows the last one at once, inside the 400 ms window, so it finishes the
        // activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void launchAdShowsOnceThenTheCachedMainBannerOpensItsPage() throws Exception {
        String id = api().getBanners("{\"type\":\"main\"}").blockingFirst().getResults().get(0).getObjectId();
        // Gives the first main banner a url so the cached ad has a page to open; the reply of the
        // PUT is not used.
        row("PUT", "Banner/" + id, "{url:'https://example.com/ad'}");
        FragmentActivity home = launch().get();
        // The first launch in a run starts AdActivity because HomeBase.freshStart set
        // startAdPending back to true.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), intent.getComponent().getClassName());
        Activity first = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        assertFalse(first.findViewById(R.id.img).hasOnClickListeners()); // nothing cached yet: the bundled placeholder
        assertFalse(AppSwitches.startAdPending);
        // Waits until banners are stored under the Hawk key AD_TAG, which the second AdActivity
        // shows.
        waitFor(() -> !Hawk.get("AD_TAG", new ArrayList<Banner>()).isEmpty());
        // Five seconds of looper time lets the ad's timer finish the first AdActivity.
        ShadowLooper.idleMainLooper(5, SECONDS);
        assertTrue(first.isFinishing());
        assertNull(shadowOf(launch().get()).getNextStartedActivity()); // no second ad in this run

        // Built without the launcher's intent, this AdActivity shows the cached banner, and a
        // click on it opens WebActivity with the url in TAG_WEB.
        Activity second = Robolectric.buildActivity(AdActivity.class).setup().get();
        second.findViewById(R.id.img).performClick();
        assertEquals("https://example.com/ad", shadowOf(second).getNextStartedActivity().getStringExtra("TAG_WEB"));
    }

    @Test
    public void startTakesUpTheCachedSessionAndShowsWhenTheServerRefusesIt() throws Exception {
        AVUser user = user("小王");
        launch();
        // With a valid stored session, no toast may appear after idle(1000).
        idle(1000);
        assertNull(ShadowToast.getTextOfLatestToast());
        user.put("sessionToken", "expired"); // a session the server no longer knows
        UserManager.storeUser(user);
        launch();
        // The second launch must bring the refused session's error text to a toast, so the test
        // polls until it appears.
        waitFor(() -> "用户未注册".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void webPageLoadsItsUrlAndOpensTheShareDialog() {
        Activity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("TAG_WEB", "https://example.com/news")).setup().get();
        assertEquals("https://example.com/news", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        web.findViewById(R.id.web_more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        // The share dialog shows today's day of the month, so the expected value comes from
        // Calendar rather than a fixed number.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)),
                ((TextView) dialog.findViewById(R.id.share_days)).getText().toString());
        web.findViewById(R.id.web_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void switchingToMerchantModeShowsTheMerchantTab() throws Exception {
        user("小王");
        String sq = row("POST", "SQ", "{licenseName:'山城物流',state:'正常'}");
        // Records the new SQ row's objectId through updateSqId; with an id set, choosing merchant
        // mode switches at once instead of opening registration.
        UserManager.create(null).updateSqId(sq);
        ActivityController<? extends FragmentActivity> home = launch();
        home.get().findViewById(R.id.home_me).performClick();
        assertTrue(shown(home.get()) instanceof MeFragment);
        Intent intent = open(home.get(), R.id.me_change);
        // Home is paused and stopped as it would be behind ChangeActivity; it is restarted below,
        // so resuming has to pick up the new mode.
        home.pause().stop();
        Activity change = Robolectric.buildActivity(ChangeActivity.class, intent).setup().get();
        assertEquals(View.GONE, change.findViewById(R.id.change_geren).getVisibility()); // personal now: only merchant offered
        change.findViewById(R.id.change_shangjia).performClick();
        // With an SQ id, the merchant choice finishes ChangeActivity directly.
        assertTrue(change.isFinishing());
        home.restart().start().resume();
        assertTrue(shown(home.get()) instanceof SqFragment);
    }

    @Test
    public void withoutAnSqIdMerchantModeOpensTheRegistration() throws Exception {
        user("小李");
        Activity change = Robolectric.buildActivity(ChangeActivity.class).setup().get();
        // With no SQ id, ChangeActivity shows its chooser title.
        assertEquals("选择账户类型", ((TextView) change.findViewById(R.id.change_title)).getText().toString());
        change.findViewById(R.id.change_shangjia).performClick();
        assertEquals(RegisterSqActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        // The merchant choice only starts RegisterSqActivity, so ChangeActivity stays open.
        assertFalse(change.isFinishing());
        assertTrue(SqModeManager.isSqMode()); // still personal
    }
}
