/*
 * Robolectric tests of the home screen's me tab in three states: no session, a personal user, and
 * a user in merchant mode with or without a merchant row. Every check starts a fresh home activity
 * through meTab, so the stored user, the stored merchant id and the mode set through SqModeManager
 * must all be in place before that call. These values persist across launches within a test, which
 * is why each scenario sets them again before reopening. The last test ends the screen while the
 * server is held, so the merchant load answers only once no fragment is live.
 */
package com.evnevia.apps.home;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.evnevia.apps.R;
import com.evnevia.apps.application.manager.SqModeManager;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.mvp.ui.activity.ChangeActivity;
import com.evnevia.apps.mvp.ui.activity.HomeActivity;
import com.evnevia.apps.mvp.ui.activity.JobManageActivity;
import com.evnevia.apps.mvp.ui.activity.LoginActivity;
import com.evnevia.apps.mvp.ui.activity.RegisterSqActivity;
import com.evnevia.apps.mvp.ui.activity.WareManageActivity;
import com.evnevia.apps.mvp.ui.activity.me.AboutActivity;
import com.evnevia.apps.mvp.ui.activity.me.CollectActivity;
import com.evnevia.apps.mvp.ui.activity.me.DeliverActivity;
import com.evnevia.apps.mvp.ui.activity.me.HelpActivity;
import com.evnevia.apps.mvp.ui.activity.me.MessageActivity;
import com.evnevia.apps.mvp.ui.activity.me.ModifyInfoActivity;
import com.evnevia.apps.mvp.ui.activity.me.MyRecActivity;
import com.evnevia.apps.mvp.ui.activity.me.ResumeActivity;
import com.evnevia.apps.mvp.ui.activity.me.SettingActivity;
import com.evnevia.apps.mvp.ui.fragment.MeFragment;
import com.evnevia.apps.mvp.ui.fragment.SqFragment;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeTest extends HomeBase {

    /**
     * Gets the intent that open yields for the view and returns the class name that intent
     * targets, so callers compare against Class.getName().
     */
    static String screen(FragmentActivity home, int id) {
        return open(home, id).getComponent().getClassName();
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    static String text(FragmentActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Launches a new home activity on each call, so the tab always reflects whatever user and mode
     * are stored at that moment.
     */
    static FragmentActivity meTab() throws Exception {
        FragmentActivity home = launch().get();
        home.findViewById(R.id.home_me).performClick();
        shown(home);
        return home;
    }

    @Test
    public void meTabShowsTheLoginPromptOrTheUsersHeaderAndEachEntryOpensItsScreen() throws Exception {
        FragmentActivity home = meTab();
        assertEquals(View.VISIBLE, home.findViewById(R.id.not_login_view).getVisibility());
        assertEquals(LoginActivity.class.getName(), screen(home, R.id.login));
        home.findViewById(R.id.me_set).performClick(); // needs a session: the login opens instead
        assertEquals(LoginActivity.class.getName(), shadowOf(home.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Drains the main looper so the work this logged-out screen posted runs before the stored
        // user is changed.
        ShadowLooper.idleMainLooper();

        user("小王");
        home = meTab();
        assertTrue(shown(home) instanceof MeFragment);
        assertEquals(View.GONE, home.findViewById(R.id.not_login_view).getVisibility());
        assertEquals("小王", text(home, R.id.me_name));
        assertEquals("重庆人", text(home, R.id.me_introduction));
        // Pairs with screens by index, and the two arrays must stay the same length. Both me_icon
        // and me_set_info lead to ModifyInfoActivity.
        int[] ids = {R.id.me_about, R.id.me_help, R.id.me_rec, R.id.me_collect, R.id.me_deliver, R.id.me_message,
                R.id.me_set, R.id.me_resume, R.id.me_icon, R.id.me_set_info, R.id.me_change};
        Class<?>[] screens = {AboutActivity.class, HelpActivity.class, MyRecActivity.class, CollectActivity.class, DeliverActivity.class,
                MessageActivity.class, SettingActivity.class, ResumeActivity.class, ModifyInfoActivity.class, ModifyInfoActivity.class, ChangeActivity.class};
        for (int i = 0; i < ids.length; i++) assertEquals(screens[i].getName(), screen(home, ids[i]));
        // The balance entry opens no screen; it only shows a toast.
        home.findViewById(R.id.me_balance).performClick();
        assertEquals("个人钱包未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void merchantTabShowsTheSqRowAndItsMenuOrFallsBackWhenThereIsNone() throws Exception {
        user("小王");
        // Keeps the new row's id, which is later used both as the stored merchant id and in the
        // "SQ/" path of the update.
        String sq = row("POST", "SQ", "{licenseName:'山城物流',dec:'同城货运',state:'正常'}");
        UserManager.create(null).updateSqId(sq);
        // Mode 2 is the value that makes the me tab show SqFragment, as the next assertion checks.
        SqModeManager.setMode(2);
        FragmentActivity home = meTab();
        assertTrue(shown(home) instanceof SqFragment);
        // The merchant row arrives asynchronously, so the name is polled rather than read at once.
        waitFor(() -> "山城物流".equals(text(home, R.id.sq_name)));
        assertEquals("已认证", text(home, R.id.sq_set_info));
        assertEquals("同城货运", text(home, R.id.sq_introduction));
        assertEquals(JobManageActivity.class.getName(), screen(home, R.id.sq_job_manger));
        assertEquals(WareManageActivity.class.getName(), screen(home, R.id.sq_ware_manger));
        assertEquals(RegisterSqActivity.class.getName(), screen(home, R.id.sq_set_info));
        assertEquals(ChangeActivity.class.getName(), screen(home, R.id.sq_change));

        // Changes only the state on the server; reopening the tab must load the row again for the
        // new text to appear.
        row("PUT", "SQ/" + sq, "{state:'未通过'}");
        FragmentActivity again = meTab();
        waitFor(() -> "未通过".equals(text(again, R.id.sq_set_info)));

        user("小李"); // no SQ row
        // Set again after switching users so that this launch also takes the merchant path, which
        // then finds no row.
        SqModeManager.setMode(2);
        FragmentActivity none = meTab();
        waitFor(() -> "您还不是商企用户，如需使用商企功能，请先认证商企".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SqModeManager.isSqMode()); // back to personal: the me tab shows MeFragment again
        none.findViewById(R.id.home_me).performClick();
        assertTrue(shown(none) instanceof MeFragment);
    }

    @Test
    public void aMerchantRowOrItsFailureComingBackAfterTheTabWasLeftCrashesNothing() throws Exception {
        user("小王");
        UserManager.create(null).updateSqId(row("POST", "SQ", "{licenseName:'山城物流',state:'正常'}"));
        leaveTheMerchantTab();
        // The key is the user id prefixed by a tag, so the check is tied to this particular user.
        waitFor(() -> Hawk.get("SQ_BEAN_TAG" + UserManager.getUserId()) != null); // the row came back and was kept
        user("小李");
        UserManager.create(null).updateSqId("gone"); // a row deleted since: the load fails
        leaveTheMerchantTab();
        waitFor(SqModeManager::isSqMode); // the failure came back and set the personal mode
    }

    /**
     * Opens the merchant tab through the saved mode and tears the screen down before any reply can
     * arrive. create() runs before the lock is taken. Start through destroy must all stay inside
     * the block; otherwise the reply could reach a live fragment.
     */
    static void leaveTheMerchantTab() throws Exception {
        SqModeManager.setMode(2);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).create();
        synchronized (server) { // the server answers once the screen is gone
            home.start().postCreate(null).resume().visible(); // the saved mode opens the merchant tab
            assertTrue(shown(home.get()) instanceof SqFragment);
            home.pause().stop().destroy();
        }
    }
}
