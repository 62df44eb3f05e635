/*
 * Covers the collections and deliveries screens. Rows are posted through api() or created with the
 * JobDeliver factory methods. The test then rebuilds CollectActivity or DeliverActivity, waits for
 * the list, checks order and text, and follows row clicks into JobDetailsActivity. The app also
 * caches both lists in Hawk under a tag plus the user id, and cached() reads that count so a test
 * can wait for the app's background writes before reopening a screen.
 */
package com.evnevia.apps.seekerpages;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.AVUser;
import com.evnevia.apps.R;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.common.Query;
import com.evnevia.apps.entity.job.Job;
import com.evnevia.apps.entity.job.JobCollect;
import com.evnevia.apps.entity.job.JobDeliver;
import com.evnevia.apps.mvp.ui.activity.JobDetailsActivity;
import com.evnevia.apps.mvp.ui.activity.me.CollectActivity;
import com.evnevia.apps.mvp.ui.activity.me.DeliverActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class CollectDeliverTest extends SeekerTest {

    /**
     * Sets only the fields the list rows show: salary 5 to 8 with valuation K renders as "5 - 8
     * K".
     */
    static Job job(String id, String name) {
        Job job = new Job();
        job.setObjectId(id);
        job.setJobName(name);
        job.setJobSalaryFrom("5");
        job.setJobSalaryTo("8");
        job.setValuation("K");
        job.setLocationName("渝北区");
        return job;
    }

    /** Opens the screen and waits until its list shows this many rows. */
    static RecyclerView open(Class<? extends Activity> screen, int rows, Activity[] opened) throws Exception {
        // The built screen is passed back through the array because the method already returns the
        // list. Waiting on getChildCount counts laid-out rows, so the expected rows must fit on
        // screen.
        opened[0] = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = opened[0].findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == rows);
        return list;
    }

    /** Rows the app keeps for the logged-in user under this cache tag. */
    static int cached(String tag) {
        // A missing entry reads as the empty default, so the count is 0 before anything is cached.
        return Hawk.get(tag + UserManager.getUserId(), new ArrayList<>()).size();
    }

    static String name(RecyclerView list, int row, int id) {
        return text(list.getChildAt(row), id);
    }

    /** The row as JobDetailsActivity would send it for the logged-in user. */
    static <T extends JobDeliver> T row(T row, String jobId, String name) {
        // Fills the fields collects and deliveries share. The method is generic over JobDeliver,
        // so a JobCollect passed in comes back as a JobCollect.
        row.setUserId(UserManager.getUserId());
        row.setJobId(jobId);
        row.setJobName(name);
        return row;
    }

    @Test
    public void collectsShowNewestFirstOpenTheJobAndCanBeDeleted() throws Exception {
        login();
        api().postCollect(row(new JobCollect(), "job1", "焊工")).blockingFirst();
        api().postCollect(row(new JobCollect(), "job2", "电工")).blockingFirst();
        Activity[] screen = new Activity[1];
        RecyclerView list = open(CollectActivity.class, 2, screen);
        assertEquals("电工", name(list, 0, R.id.collect_name));
        // The count reaching 3 in Hawk marks the factory call as done before the screen is
        // reopened.
        JobDeliver.createJobCollectForJob(job("job3", "厨师"), screen[0]);
        waitFor(() -> cached("COLLECT_TAG") == 3);

        list = open(CollectActivity.class, 3, screen);
        // Newest first: 厨师 from the factory on top, then 电工, then 焊工 at row 2.
        assertEquals("厨师", name(list, 0, R.id.collect_name));
        assertEquals("5 - 8 K", name(list, 0, R.id.collect_salary_form));
        assertEquals("焊工", name(list, 2, R.id.collect_name));
        // Row 1 is 电工, posted as job2, so the started intent must carry job2.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(screen[0]).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("job2", started.getStringExtra("tag_job_id"));

        // Removing row 0 (厨师) must bring both the Hawk cache and the server down to two rows, with
        // 电工 on top again.
        list.getChildAt(0).findViewById(R.id.remove_collect).performClick();
        waitFor(() -> cached("COLLECT_TAG") == 2);
        // "-createdAt" sorts newest first, the same order the screen uses.
        assertEquals(2, api().getCollects(Query.createQueryString(), "-createdAt").blockingFirst().getResults().size());
        assertEquals("电工", name(open(CollectActivity.class, 2, screen), 0, R.id.collect_name));
    }

    @Test
    public void deliveriesListTheJobsAppliedToAndOpenThem() throws Exception {
        login();
        api().postDeliver(row(new JobDeliver(), "job4", "司机")).blockingFirst();
        Activity[] screen = new Activity[1];
        open(DeliverActivity.class, 1, screen);
        JobDeliver.createJobDeliverForJob(job("job5", "保安"), screen[0]);
        waitFor(() -> cached("DELIVER_TAG") == 2);
        RecyclerView list = open(DeliverActivity.class, 2, screen);
        assertEquals("保安", name(list, 0, R.id.deliver_name));
        assertEquals("司机", name(list, 1, R.id.deliver_name));
        list.getChildAt(1).performClick();
        Intent started = shadowOf(screen[0]).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("job4", started.getStringExtra("tag_job_id"));
    }

    @Test
    public void listsSayEmptyWhenTheServerCannotBeReached() throws Exception {
        login();
        server.stop(); // offline, nothing cached yet
        Activity[] screen = new Activity[1];
        // With the server down, each list still gets an adapter, and its single row is the
        // empty-state text 这里什么都没有.
        assertNotNull(find(open(DeliverActivity.class, 1, screen), "这里什么都没有"));
        assertNotNull(find(open(CollectActivity.class, 1, screen), "这里什么都没有"));
    }
}
