/*
 * Drives the job-seeker screens end to end under Robolectric against the test backend set up in
 * LeanTest. Rows are written and read directly through the com.avos.avoscloud SDK. Activities and
 * the job fragment are then built and clicked, and the tests check the views, toasts, started
 * intents, Hawk cache and the server rows that result. The static helpers turn the SDK's callback
 * API into blocking calls: the callback flips a one-element array and the helper waits on that
 * flag. This means seeding finishes before a screen is built, and assertions can read state
 * produced by the app's own background writes. Each test signs up with its own phone number.
 */
package com.evnevia.apps.seeker;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.SaveCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnevia.apps.LeanTest;
import com.evnevia.apps.R;
import com.evnevia.apps.application.manager.ResumeManager;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.job.JobList;
import com.evnevia.apps.mvp.ui.activity.HomeActivity;
import com.evnevia.apps.mvp.ui.activity.JobDetailsActivity;
import com.evnevia.apps.mvp.ui.activity.LoginActivity;
import com.evnevia.apps.mvp.ui.activity.me.CollectActivity;
import com.evnevia.apps.mvp.ui.activity.me.DeliverActivity;
import com.evnevia.apps.mvp.ui.activity.me.ResumeActivity;
import com.evnevia.apps.mvp.ui.activity.SearchJobActivity;
import com.evnevia.apps.mvp.ui.fragment.JobFragment;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JobSeekerTest extends LeanTest {

    /**
     * Signs up a new user with the phone as username through the blocking signUp, then hands it to
     * UserManager.storeUser so the app sees a logged-in session.
     */
    static AVUser login(String phone) throws Exception {
        AVUser user = new AVUser();
        user.put("username", phone);
        user.put("password", "secret");
        user.signUp();
        // Stored after signUp, so the object carries the server-assigned objectId that the apply
        // test later compares with the userId of the TdResume row.
        UserManager.storeUser(user);
        return user;
    }

    /** A Job row with the keys PushJobActivity.saveJob writes. */
    static String seedJob(String name, String location, String status, String phone) throws Exception {
        // Everything but the four parameters is fixed, so details tests can assert exact strings.
        // For example, "3000 - 5000 元/月" is built from jobSalaryFrom, jobSalaryTo and valuation.
        // The two jobLabels give the label list exactly two items.
        AVObject job = new AVObject("Job");
        job.put("jobName", name);
        job.put("locationName", location);
        job.put("address", "解放碑1号");
        job.put("jobSalaryFrom", "3000");
        job.put("jobSalaryTo", "5000");
        job.put("valuation", "元/月");
        job.put("jobLabels", Arrays.asList("包吃", "包住"));
        job.put("content", "开车送货");
        job.put("requirements", "有驾照");
        job.put("salary", "底薪加提成");
        // The tests use 正常 for a listed job and 关闭 for a closed one, which search leaves out and
        // the details screen reports as closed.
        job.put("jobStatus", status);
        job.put("employerName", "山城物流");
        job.put("employerDes", "物流公司");
        // An empty phone makes the details call button show a toast instead of dialing.
        job.put("employerPhone", phone);
        job.put("num", "50人");
        job.put("scale", "民营");
        return save(job);
    }

    /**
     * Saves in the background and blocks until the callback has run. The flag is a one-element
     * array because the anonymous callback can only capture effectively final locals. The returned
     * objectId is what tests pass to screens as tag_job_id.
     */
    static String save(AVObject row) throws Exception {
        boolean[] done = {false};
        row.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        return row.getObjectId();
    }

    /** Rows of the class whose key holds value, read through the SDK. */
    static List<AVObject> rows(String className, String key, Object value) {
        // Same blocking pattern as save. When the callback gets a null list, the result is just
        // empty. For that reason, callers wait for a non-empty result or a specific field value
        // rather than trusting one read.
        List<AVObject> out = new ArrayList<>();
        boolean[] done = {false};
        AVQuery<AVObject> q = new AVQuery<>(className);
        q.whereEqualTo(key, value);
        q.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (list != null) out.addAll(list);
                done[0] = true;
            }
        });
        // The InterruptedException from waitFor is rethrown unchecked, so rows needs no throws
        // clause and can be called inside waitFor conditions.
        try {
            waitFor(() -> done[0]);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /**
     * Each call builds and fully sets up a new HomeActivity and returns the JobFragment found
     * among its attached fragments. A test should therefore keep the fragment it gets rather than
     * call this twice.
     */
    static JobFragment jobFragment() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof JobFragment) return (JobFragment) f;
        throw new AssertionError("no JobFragment");
    }

    /**
     * Reads the adapter's backing data rather than the laid-out children, so rows scrolled out of
     * view count too. Before the first load sets an adapter, the result is an empty list.
     */
    @SuppressWarnings("unchecked")
    static List<JobList> shown(RecyclerView list) {
        return list.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<JobList, ?>) list.getAdapter()).getData();
    }

    /**
     * Two jobs share the expected name but sit in different counties, and a third has another
     * name. The intent covers the whole city (不限), so the first load shows both counties before
     * 渝中区 is picked in the area dialog.
     */
    @Test
    public void filterByAreaReloadsTheListForThePickedCounty() throws Exception {
        String here = seedJob("区域司机", "重庆市 重庆市 渝中区", "正常", "");
        String there = seedJob("区域司机", "重庆市 重庆市 万州区", "正常", "");
        String otherJob = seedJob("区域厨师", "重庆市 重庆市 渝中区", "正常", "");
        login("15800070001");
        // Set before jobFragment() builds the screen, so the first load already uses this job and
        // location intent.
        ResumeManager.create(RuntimeEnvironment.getApplication()).setExpectedJob(Arrays.asList("区域司机"))
                .setExpectedLocation("重庆市 重庆市 不限"); // as JobIntentActivity keeps the intent
        JobFragment fragment = jobFragment();
        RecyclerView list = fragment.getView().findViewById(R.id.job_list);
        // Waiting for the 万州区 job proves the city-wide list has loaded before the filter changes.
        // Otherwise the later noneMatch could pass on a list that never loaded.
        waitFor(() -> shown(list).stream().anyMatch(j -> there.equals(j.getObjectId())));
        fragment.getView().findViewById(R.id.job_loc).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        // collect walks the dialog's view tree depth first, so columns holds the pickers in layout
        // order, and get(2) is the third column.
        collect(dialog.getWindow().getDecorView(), columns);
        columns.get(2).setValue(2); // 重庆市 重庆市 渝中区
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        // The 万州区 row disappearing marks the reload as finished. The asserts then check that the
        // kept row is present and that every row is in 渝中区 and is not the other job.
        waitFor(() -> shown(list).stream().noneMatch(j -> there.equals(j.getObjectId())));
        assertTrue(shown(list).stream().anyMatch(j -> here.equals(j.getObjectId())));
        // the expected job (区域司机) still filters the list
        assertTrue(shown(list).stream().allMatch(j -> j.getLocationName().endsWith("渝中区") && !otherJob.equals(j.getObjectId())));
        // After the pick, the location label shows only the county part of the location.
        assertEquals("渝中区", ((TextView) fragment.getView().findViewById(R.id.job_loc_text)).getText().toString());
    }

    @Test
    public void filterWithoutSessionAsksToLogIn() throws Exception {
        // With no session, the click only raises a toast. It is read right after the click, so the
        // toast must be shown synchronously.
        jobFragment().getView().findViewById(R.id.job_loc).performClick();
        assertEquals("筛选职位请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkInAddsOnePointOncePerDay() throws Exception {
        // The first tap must toast 签到成功 and raise integral on the server's user row to 1. A second
        // tap must toast 已签到 and leave the cached user at 1, so the point is not added twice.
        login("15800070002");
        View clock = jobFragment().getView().findViewById(R.id.clock);
        clock.performClick();
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // _User is the SDK's user class, and the row is found by username because the test knows
        // the phone it signed up with.
        waitFor(() -> rows("_User", "username", "15800070002").get(0).getInt("integral") == 1);
        clock.performClick();
        assertEquals("已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(1, UserManager.getCachedUser().getIntegral());
    }

    @Test
    public void checkInWithoutSessionOpensLogin() {
        View clock = jobFragment().getView().findViewById(R.id.clock);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        clock.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchListsMatchingOpenJobsPageByPage() throws Exception {
        List<String> ids = new ArrayList<>();
        // Twelve open jobs share the 搜寻 prefix, and a closed one with the same prefix must never
        // appear.
        for (int i = 0; i < 12; i++) ids.add(seedJob("搜寻工" + i, "重庆市 重庆市 江北区", "正常", ""));
        seedJob("搜寻工关闭", "重庆市 重庆市 江北区", "关闭", "");
        SearchJobActivity activity = Robolectric.buildActivity(SearchJobActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.search_list);
        search(activity, "");
        // Runs any posted work before asserting that still no adapter was set.
        ShadowLooper.idleMainLooper();
        assertNull(list.getAdapter()); // an empty keyword sends nothing
        search(activity, "搜寻");
        waitFor(() -> {
            // Every poll scrolls to the last item so the list can request the next page. The
            // condition holds only once the 没有更多数据 footer shows, so all pages have arrived however
            // they are split.
            list.scrollToPosition(list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1);
            return find(list, "没有更多数据") != null;
        });
        Collections.reverse(ids); // newest first, no row lost between pages, the closed job left out
        // Compares ids in order, so an extra, missing, duplicated or reordered row fails.
        assertEquals(ids, shown(list).stream().map(JobList::getObjectId).collect(Collectors.toList()));

        // A keyword with no match must empty the list and show the empty-state text.
        search(activity, "没有这种工作");
        waitFor(() -> shown(list).isEmpty());
        assertNotNull(find(list, "没有找到相关内容，换个关键词试试"));
    }

    /**
     * Opens the details screen with the job id as tag_job_id. It first waits for the name field to
     * fill, which shows the job loaded. It then waits for a Pv row for the job on the server, so
     * callers start after the view count has been written.
     */
    static JobDetailsActivity details(String jobId) throws Exception {
        JobDetailsActivity a = Robolectric.buildActivity(JobDetailsActivity.class,
                new Intent().putExtra("tag_job_id", jobId)).setup().get();
        waitFor(() -> ((TextView) a.findViewById(R.id.job_name)).getText().length() > 0);
        waitFor(() -> !rows("Pv", "dataId", jobId).isEmpty());
        return a;
    }

    static String text(JobDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowEveryFieldAndCountTheView() throws Exception {
        String id = seedJob("详情司机", "重庆市 重庆市 渝中区", "正常", "02312345678");
        JobDetailsActivity a = details(id);
        assertEquals("详情司机", text(a, R.id.job_name));
        // The salary line is jobSalaryFrom, " - ", jobSalaryTo, a space, then valuation. The
        // location line is locationName, a space, then address.
        assertEquals("3000 - 5000 元/月", text(a, R.id.job_salary_form));
        assertEquals("重庆市 重庆市 渝中区 解放碑1号", text(a, R.id.job_location));
        assertEquals("山城物流", text(a, R.id.job_employerName));
        assertEquals("物流公司", text(a, R.id.job_employerDes));
        assertEquals("开车送货", text(a, R.id.job_content));
        assertEquals("有驾照", text(a, R.id.job_requirements));
        assertEquals("底薪加提成", text(a, R.id.job_salary));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.job_labels)).getAdapter().getItemCount());
        assertEquals("投递简历", text(a, R.id.job_push));
        // The first visit creates the Pv row with pv 1. Opening the job again must bring that row
        // to 2.
        assertEquals(1, rows("Pv", "dataId", id).get(0).getInt("pv"));
        details(id);
        waitFor(() -> rows("Pv", "dataId", id).get(0).getInt("pv") == 2);
    }

    @Test
    public void closedJobSaysSoAndCannotBeApplied() throws Exception {
        // A session and a resume are in place, so the closed status is the only reason applying
        // can be refused.
        login("15800070003");
        UserManager.create(null).updateResumeId(resume("15800070003"));
        String id = seedJob("关闭司机", "重庆市 重庆市 渝中区", "关闭", "02312345678");
        JobDetailsActivity a = details(id);
        assertEquals("该职位已关闭", text(a, R.id.job_push));
        assertEquals(View.GONE, a.findViewById(R.id.job_call).getVisibility());
        a.findViewById(R.id.job_push).performClick();
        // The click must change nothing, so the label still reads 该职位已关闭.
        assertEquals("该职位已关闭", text(a, R.id.job_push));
    }

    /** A Resume row with the keys ResumeManager.createResume writes. */
    static String resume(String phone) throws Exception {
        // Holds the fields the apply flow copies into TdResume. The name and phone are asserted
        // there.
        AVObject resume = new AVObject("Resume");
        resume.put("name", "张三");
        resume.put("age", "1990-01-01");
        resume.put("sex", "男");
        resume.put("phone", phone);
        resume.put("education", "高中");
        // The icon is an AVFile built from a name, a URL on the test server and empty metadata,
        // not from local bytes.
        resume.put("icon", new AVFile("me.png", server.url() + "files/seedbanner/banner.png", new HashMap<>()));
        return save(resume);
    }

    @Test
    public void applySavesTheResumeForTheEmployerAndListsTheDelivery() throws Exception {
        AVUser user = login("15800070004");
        String resumeId = resume("15800070004");
        UserManager.create(null).updateResumeId(resumeId);
        String id = seedJob("投递司机", "重庆市 重庆市 渝中区", "正常", "02312345678");
        JobDetailsActivity a = details(id);
        // The button must read 已申请 right after the click. The server writes checked next happen in
        // the background, so they are waited for.
        a.findViewById(R.id.job_push).performClick();
        assertEquals("已申请", text(a, R.id.job_push));
        // Applying raises tdpv on the job's Pv row and writes a TdResume row for the job. Both are
        // awaited together before the row is read.
        waitFor(() -> rows("Pv", "dataId", id).get(0).getInt("tdpv") == 1 && !rows("TdResume", "jobId", id).isEmpty());
        List<AVObject> sent = rows("TdResume", "jobId", id);
        assertEquals("张三", sent.get(0).getString("name"));
        assertEquals("15800070004", sent.get(0).getString("phone"));
        assertEquals(user.getObjectId(), sent.get(0).getString("userId"));
        assertEquals(resumeId, sent.get(0).getString("resumeId"));
        assertNotNull(sent.get(0).getAVFile("icon")); // the employer sees the applicant's avatar
        Map<?, ?> acl = (Map<?, ?>) sent.get(0).get("ACL"); // but not everyone: only the employers' role
        // With no "*" entry the public has no access. The role:sq entry grants read.
        assertNull(acl.get("*"));
        assertEquals(true, ((Map<?, ?>) acl.get("role:sq")).get("read"));

        // The delivery is also kept locally in Hawk under DELIVER_TAG plus the user id.
        // DeliverActivity is opened only once that entry exists.
        waitFor(() -> Hawk.get("DELIVER_TAG" + UserManager.getUserId(), new ArrayList<>()).size() == 1);
        RecyclerView mine = Robolectric.buildActivity(DeliverActivity.class).setup().get().findViewById(R.id.list);
        waitFor(() -> mine.getAdapter() != null && find(mine, "投递司机") != null);
    }

    @Test
    public void applyWithAResumeGoneSaysItFailed() throws Exception {
        login("15800070009");
        // A resume id the server does not have makes the apply fail.
        UserManager.create(null).updateResumeId("deleted"); // e.g. deleted on another phone
        String id = seedJob("简历已删司机", "重庆市 重庆市 渝中区", "正常", "");
        details(id).findViewById(R.id.job_push).performClick();
        // The toast carries the server's error message and arrives after a round trip, so it is
        // awaited. No TdResume row may be written.
        waitFor(() -> "Object not found.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows("TdResume", "jobId", id).isEmpty());
    }

    @Test
    public void applyWithoutResumeOpensTheResumeScreen() throws Exception {
        login("15800070005");
        JobDetailsActivity a = details(seedJob("无简历司机", "重庆市 重庆市 渝中区", "正常", ""));
        // With no resume id stored for the user, the tap must toast and start ResumeActivity
        // instead of applying.
        a.findViewById(R.id.job_push).performClick();
        assertEquals("请先创建简历", ShadowToast.getTextOfLatestToast());
        assertEquals(ResumeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callDialsTheEmployerAndCollectsTheJob() throws Exception {
        login("15800070006");
        // CALL_PHONE is granted first so the click can start the call intent straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        JobDetailsActivity a = details(seedJob("电话司机", "重庆市 重庆市 渝中区", "正常", "02312345678"));
        a.findViewById(R.id.job_call).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02312345678", call.getDataString());

        // A job with an empty phone: the click must toast and start nothing.
        JobDetailsActivity noPhone = details(seedJob("无电话司机", "重庆市 重庆市 渝中区", "正常", ""));
        noPhone.findViewById(R.id.job_call).performClick();
        assertEquals("此职位无法直接联系，稍后客服将主动联系您", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(noPhone).getNextStartedActivity());

        // both jobs now show in "my collections", once the app has stored them
        waitFor(() -> Hawk.get("COLLECT_TAG" + UserManager.getUserId(), new ArrayList<>()).size() == 2);
        // CollectActivity is opened only after Hawk holds both collected jobs, then the list is
        // polled until both names show.
        RecyclerView mine = Robolectric.buildActivity(CollectActivity.class).setup().get().findViewById(R.id.list);
        waitFor(() -> mine.getAdapter() != null && find(mine, "电话司机") != null && find(mine, "无电话司机") != null);
    }

    @Test
    public void reportIsSaved() throws Exception {
        login("15800070007");
        String id = seedJob("举报司机", "重庆市 重庆市 渝中区", "正常", "");
        JobDetailsActivity a = details(id);
        a.findViewById(R.id.job_more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picks the report option whose saved title the assert expects to be 欺诈欺骗.
        dialog.findViewById(R.id.jubao_4).performClick();
        ((EditText) dialog.findViewById(R.id.resume_specialty_edit)).setText("要交押金");
        find(dialog.getWindow().getDecorView(), "提交").performClick();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        List<AVObject> saved = new ArrayList<>();
        // addAll returns true only when rows were added. So this polls until the JuBao row for the
        // job exists, and leaves it in saved.
        waitFor(() -> saved.addAll(rows("JuBao", "id", id)));
        assertEquals("欺诈欺骗", saved.get(0).getString("title"));
        assertEquals("要交押金", saved.get(0).getString("content"));
        assertEquals("职位", saved.get(0).getString("type"));
    }

    @Test
    public void shareMakesAnImageOfTheJob() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String id = seedJob("分享司机", "重庆市 重庆市 渝中区", "正常", "");
        JobDetailsActivity a = details(id);
        // On this screen the job_collect_text control starts the share.
        a.findViewById(R.id.job_collect_text).performClick();
        Intent[] chooser = {null};
        waitFor(() -> {
            // Each poll advances the main looper's clock by 50 ms so delayed posts can run. The
            // started intent is kept in the array once it appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return (chooser[0] = shadowOf(a).getNextStartedActivity()) != null;
        });
        // The started intent is a chooser that wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("职位分享", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The image is written to the external cache dir as the job id followed by share_img.jpg.
        // A nonzero length shows it was rendered.
        assertTrue(new File(a.getExternalCacheDir(), id + "share_img.jpg").length() > 0);
    }

    @Test
    public void listFollowsTheIntentAreaWithoutAnExpectedJob() throws Exception {
        // Only the expected location is set, with no expected job, so the list must follow the
        // area alone.
        String here = seedJob("意向地区工", "重庆市 重庆市 大足区", "正常", "");
        seedJob("意向地区工", "重庆市 重庆市 万州区", "正常", "");
        login("15800070008");
        ResumeManager.create(RuntimeEnvironment.getApplication()).setExpectedLocation("重庆市 重庆市 大足区");
        RecyclerView list = jobFragment().getView().findViewById(R.id.job_list);
        waitFor(() -> shown(list).stream().anyMatch(j -> here.equals(j.getObjectId())));
        // Thirty checks about 10 ms apart, running the main looper each time, give any delayed
        // reload the chance to replace the list. Each time, every row must still be in 大足区.
        for (int i = 0; i < 30; i++, Thread.sleep(10), ShadowLooper.idleMainLooper()) { // no later reload drops the area
            assertTrue(shown(list).stream().allMatch(j -> j.getLocationName().endsWith("大足区")));
        }
    }

    /**
     * Depth-first walk that appends every NumberPicker under v in child order. A picker's own
     * children are not visited.
     */
    static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
