/*
 * Checks that the SDK and the REST interface read and write one shared store. A Job saved with the
 * SDK must come back from the REST job list, with only the requested keys filled in. A Recommend
 * posted over REST must then be found by an SDK query. Both SDK calls report through callbacks, so
 * each test keeps the callback's outcome in an array and waits on it before asserting.
 */
package com.evnevia.apps.application.api;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;
import com.evnevia.apps.LeanTest;
import com.evnevia.apps.entity.job.BaseEntity;
import com.evnevia.apps.entity.job.JobList;
import com.evnevia.apps.entity.job.JobRequest;
import com.evnevia.apps.entity.user.Recommend;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** One store behind both paths: the SDK (AVObject, AVQuery) and Retrofit's ApiService. */
public class ApiServiceTest extends LeanTest {

    @Test
    public void objectSavedThroughSdkIsFoundThroughRest() throws Exception {
        AVObject job = new AVObject("Job");
        job.put("jobName", "冷链货车司机");
        job.put("locationName", "重庆市 渝北区");
        job.put("jobStatus", "正常");
        job.put("num", "50人");
        job.put("jobLabels", Arrays.asList("包吃住"));
        // A one-element array lets the anonymous callback hand a result to the test thread; it
        // ends up holding "ok" on success or the exception, so null means the save has not
        // finished.
        Object[] saved = new Object[1];
        job.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                saved[0] = e == null ? "ok" : e;
            }
        });
        waitFor(() -> saved[0] != null);
        assertEquals("ok", saved[0]);

        // Asks for page 0 with 10 rows; the pattern "冷链.*司机" matches the saved jobName, so exactly
        // one row is expected.
        JobRequest request = JobRequest.createJobRequest(0, 10, "重庆市不限", "冷链.*司机", false, null);
        List<JobList> jobs = api().getJobList(request.getLimit(), request.getSkip(), request.getWhereJson(),
                request.getOrder(), "jobName,num,jobLabels").blockingFirst().getResults();
        assertEquals(1, jobs.size());
        assertEquals(job.getObjectId(), jobs.get(0).getObjectId());
        assertEquals("50人", jobs.get(0).getNum());
        assertEquals(Arrays.asList("包吃住"), jobs.get(0).getJobLabels());
        assertNotNull(jobs.get(0).getUpdatedAt());
        assertNull(jobs.get(0).getLocationName()); // not among the keys asked for
    }

    @Test
    public void objectSavedThroughRestIsFoundThroughSdk() throws Exception {
        BaseEntity saved = api().postRecommend(new Recommend("13800000003", "13900000003")).blockingFirst();
        // Slot 0 takes the list and slot 1 the exception, so the wait below ends on a failed query
        // as well as a successful one.
        Object[] result = new Object[2];
        new AVQuery<AVObject>("Recommend").whereEqualTo("passive", "13900000003").findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                result[0] = list;
                result[1] = e;
            }
        });
        waitFor(() -> result[0] != null || result[1] != null);
        List<?> list = (List<?>) result[0];
        assertEquals(1, list.size());
        assertEquals(saved.getObjectId(), ((AVObject) list.get(0)).getObjectId());
        assertEquals("13800000003", ((AVObject) list.get(0)).getString("active"));
    }
}
