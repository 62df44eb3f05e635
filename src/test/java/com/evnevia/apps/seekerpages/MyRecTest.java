/*
 * Exercises the recommend-a-friend screens. MyRecActivity saves a phone number as a recommendation
 * and lists it. It refuses malformed, already registered or already recommended numbers, and
 * reports query errors through a toast. RecActivity checks the number's format before it searches.
 */
package com.evnevia.apps.seekerpages;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.avos.avoscloud.AVOSCloud;
import com.evnevia.apps.R;
import com.evnevia.apps.mvp.ui.activity.me.MyRecActivity;
import com.evnevia.apps.mvp.ui.activity.me.RecActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyRecTest extends SeekerTest {

    /** Types the number, taps the button and returns the toast it ends with. */
    static String recommend(MyRecActivity screen, String phone) throws InterruptedException {
        // Without this reset, a toast from an earlier tap would end the wait at once.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.rec_phone)).setText(phone);
        screen.findViewById(R.id.rec_push).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void recommendedNumberIsSavedAndListed() throws Exception {
        String me = login().getString("username");
        // The number is the logged-in user's own plus one, so it differs from the session's
        // number.
        String phone = String.valueOf(Long.parseLong(me) + 1);
        MyRecActivity screen = Robolectric.buildActivity(MyRecActivity.class).setup().get();
        assertEquals("推荐成功", recommend(screen, phone));

        MyRecActivity again = Robolectric.buildActivity(MyRecActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.rec_list);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(phone, text(list.getChildAt(0), R.id.rec_phone));
        // A fresh recommendation is listed as 未关联.
        assertEquals("未关联", text(list.getChildAt(0), R.id.rec_state));
    }

    @Test
    public void registeredOrRecommendedNumbersAndQueryErrorsAreTold() throws Exception {
        // The first login's number is used as an already registered one. The second login is the
        // session the screen runs under.
        String other = login().getString("username");
        String me = login().getString("username");
        MyRecActivity screen = Robolectric.buildActivity(MyRecActivity.class).setup().get();
        assertEquals("请输入正确的手机号码", recommend(screen, "1380000"));
        assertEquals("该手机号已注册", recommend(screen, other));
        String phone = String.valueOf(Long.parseLong(me) + 1);
        assertEquals("推荐成功", recommend(screen, phone));
        // A new session, so the number is now refused as recommended by another user.
        login();
        assertEquals("该用户已被其他用户推荐", recommend(Robolectric.buildActivity(MyRecActivity.class).setup().get(), phone));

        // Re-initialising the SDK with an unreachable local port makes the next query fail, and
        // the toast then carries the exception text.
        AVOSCloud.initialize(RuntimeEnvironment.getApplication(), "test", "test", "http://127.0.0.1:1/");
        assertTrue(recommend(screen, phone).contains("ConnectException"));
    }

    @Test
    public void recScreenChecksTheNumberBeforeItsSearch() throws Exception {
        RecActivity screen = Robolectric.buildActivity(RecActivity.class).setup().get();
        EditText phone = screen.findViewById(R.id.rec_phone);
        phone.setText("1380000");
        screen.findViewById(R.id.rec_push).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ShadowLooper.idleMainLooper();
        phone.setText("13800000000");
        screen.findViewById(R.id.rec_push).performClick();
        // A well-formed number passes the check, so no toast is raised by the tap.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
