/*
 * Checks the job intent screen that edits the expected job, location and salary on the user's
 * resume, the login guard on that screen, and that HomeActivity's controls start the seeker
 * screens. The save test seeds a resume, changes the three pickers with the dialogOf, wheel and
 * tap helpers, then saves. It reads the resume back through api() to see that the picks were
 * written and other fields kept.
 */
package com.evnevia.apps.seekerpages;

import com.avos.avoscloud.AVObject;
import com.evnevia.apps.R;
import com.evnevia.apps.entity.user.resume.Resume;
import com.evnevia.apps.mvp.ui.activity.HomeActivity;
import com.evnevia.apps.mvp.ui.activity.JobIntentActivity;
import com.evnevia.apps.mvp.ui.activity.me.CollectActivity;
import com.evnevia.apps.mvp.ui.activity.me.DeliverActivity;
import com.evnevia.apps.mvp.ui.activity.me.MyRecActivity;
import com.evnevia.apps.mvp.ui.activity.me.ResumeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JobIntentTest extends SeekerTest {

    @Test
    public void pickedIntentIsSavedToTheUsersResume() throws Exception {
        login();
        Map<String, Object> fields = new HashMap<>();
        fields.put("name", "张三");
        fields.put("expectedJob", Collections.singletonList("质检"));
        fields.put("expectedSalary", "4000");
        AVObject resume = resumeOfUser(fields);
        JobIntentActivity activity = Robolectric.buildActivity(JobIntentActivity.class).setup().get();
        // The salary appearing shows the resume has been loaded into the screen.
        waitFor(() -> text(activity, R.id.intent_salary).equals("4000"));
        assertEquals("质检", text(activity, R.id.intent_job));

        // On the job dialog, wheel(1) yields 普工. The location dialog is confirmed unchanged and
        // ends as 重庆市 重庆市 万州区. On the salary dialog, wheel(2) yields 6000.
        dialogOf(activity.findViewById(R.id.intent_job_view));
        wheel(1);
        tap("确定");
        dialogOf(activity.findViewById(R.id.intent_loc_view));
        tap("确定");
        dialogOf(activity.findViewById(R.id.intent_salary_view));
        wheel(2);
        tap("确定");
        assertEquals("6000", text(activity, R.id.intent_salary));
        activity.findViewById(R.id.intent_save).performClick();
        // The screen finishing marks the save as done before the resume is read back.
        waitFor(activity::isFinishing);

        Resume saved = api().getResume(resume.getObjectId()).blockingFirst();
        assertEquals(Collections.singletonList("普工"), saved.getExpectedJob());
        assertEquals("重庆市 重庆市 万州区", saved.getExpectedLocation());
        assertEquals("6000", saved.getExpectedSalary());
        // A field the screen does not edit must survive the save.
        assertEquals("张三", saved.getName());
    }

    @Test
    public void withoutLoginTheScreenSaysSoAndCloses() {
        JobIntentActivity activity = Robolectric.buildActivity(JobIntentActivity.class).setup().get();
        assertEquals("修改求职意向请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void jobBarAndMeTabOpenTheSeekerPages() throws Exception {
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Parallel arrays: clicking controls[i] must start screens[i].
        int[] controls = {R.id.job_bar, R.id.me_collect, R.id.me_deliver, R.id.me_resume, R.id.me_rec};
        Class<?>[] screens = {JobIntentActivity.class, CollectActivity.class, DeliverActivity.class, ResumeActivity.class, MyRecActivity.class};
        for (int i = 0; i < controls.length; i++) {
            // From index 1 on, the controls are on the me tab, so it is opened once before them.
            if (i == 1) home.findViewById(R.id.home_me).performClick();
            ShadowLooper.idleMainLooper();
            while (shadowOf(home).getNextStartedActivity() != null) ;
            home.findViewById(controls[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
