/*
 * Exercises the merchant job screens in Robolectric against the test server. Rows are seeded
 * through MerchantTest's REST helpers, and the merchant's SQ state is set by merchant. The screens
 * are JobManageActivity, PushJobActivity, JobDeliveryActivity and ResumeSqActivity; manage opens
 * the list and add opens the editor, and each test checks what the server stored with http, first
 * and values. Rebinding row holders by hand checks that a reused row carries nothing over from the
 * item it showed before.
 */
package com.evnevia.apps.merchant;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnevia.apps.R;
import com.evnevia.apps.entity.job.Job;
import com.evnevia.apps.mvp.ui.activity.JobDeliveryActivity;
import com.evnevia.apps.mvp.ui.activity.JobManageActivity;
import com.evnevia.apps.mvp.ui.activity.PushJobActivity;
import com.evnevia.apps.mvp.ui.activity.RegisterSqActivity;
import com.evnevia.apps.mvp.ui.activity.ResumeSqActivity;
import com.evnevia.apps.mvp.ui.fragment.job.JobDeliveryTabFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JobPostsTest extends MerchantTest {

    /**
     * Seeds a Job owned by the given SQ id with a fixed 3000 to 5000 salary per 月 and the given
     * status, and returns the new objectId.
     */
    static String job(String sqId, String name, String status) {
        return create("Job", "{jobName:'" + name + "',jobSalaryFrom:'3000',jobSalaryTo:'5000',valuation:'月',"
                + "jobStatus:'" + status + "',employerId:'" + sqId + "'}");
    }

    static JobManageActivity manage() throws Exception {
        JobManageActivity m = Robolectric.buildActivity(JobManageActivity.class).setup().get();
        // The screen is only usable once its list has an adapter, so callers get it back only
        // after that point.
        waitFor(() -> ((RecyclerView) m.findViewById(R.id.list)).getAdapter() != null);
        return m;
    }

    /** Taps the add button: gives the screen it opened, or null when it showed a dialog. */
    static Intent add(JobManageActivity m) throws Exception {
        // The dialog showing before the tap is kept so that the wait can tell a newly opened
        // dialog from an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(m, R.id.add);
        // Without a started activity, getNextStartedActivity gives null, and that null is the
        // dialog result.
        waitFor(() -> shadowOf(m).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != before);
        return shadowOf(m).getNextStartedActivity();
    }

    @Test
    public void myJobsShowWithTheirViewAndApplicantCounts() throws Exception {
        String sq = merchant("正常"), id = job(sq, "货车司机", "正常");
        // This job belongs to another employer id and must not be listed.
        job("another", "别家岗位", "正常");
        // The counter row for the first job reports 7 views and 3 applications with tdflag 1.
        create("Pv", "{dataId:'" + id + "',pv:7,tdpv:3,tdflag:1}");
        JobManageActivity m = manage();
        waitFor(() -> find(m, "浏览人数：7") != null);
        assertNotNull(find(m, "投递人数：3"));
        assertNotNull(find(m, "3000 - 5000 月"));
        assertNull(find(m, "别家岗位"));

        // a row reused for a job whose counter row is not there yet shows the new counter's counts
        String fresh = job(sq, "叉车司机", "正常"), counters = "Pv?where=%7B%22dataId%22:%22" + fresh + "%22%7D";
        RecyclerView list = manage().findViewById(R.id.list);
        // When the fresh job's row is bound it creates a counter row, so the wait lasts until one
        // exists on the server.
        waitFor(() -> http("GET", counters, null).getAsJsonArray("results").size() > 0);
        idle(300); // every bind's counter saved
        // Every counter row of the fresh job is deleted, so the rebind below again finds none.
        http("GET", counters, null).getAsJsonArray("results").forEach(pv -> http("DELETE", "Pv/" + values(pv.getAsJsonObject(), "objectId"), null));
        // old is the adapter position of the first job: 0 if it comes first, otherwise 1.
        int old = ((AVObject) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getObjectId().equals(id) ? 0 : 1;
        RecyclerView.ViewHolder holder = bind(list, null, old);
        View row = holder.itemView;
        waitFor(() -> find(row, "浏览人数：7") != null);
        // The counter's tdflag of 1 makes the job_tdflag marker visible.
        assertEquals(View.VISIBLE, row.findViewById(R.id.job_tdflag).getVisibility());
        // Rebinding the same holder to the fresh job must replace 7 views, 3 applications and the
        // visible marker with the new counter's values.
        bind(list, holder, 1 - old);
        waitFor(() -> find(row, "浏览人数：1") != null);
        assertNotNull(find(row, "投递人数：0"));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.job_tdflag).getVisibility());
    }

    @Test
    public void addButtonFollowsTheCertificationState() throws Exception {
        merchant("审核中");
        // While the SQ is under review, add shows a dialog instead of opening the editor.
        assertNull(add(manage()));
        assertEquals("企业认证信息审核中，请稍后再试", dialog().getTitleView().getText().toString());
        merchant("未通过");
        JobManageActivity m = manage();
        // With a rejected SQ, the dialog's positive button leads to RegisterSqActivity.
        add(m);
        positive();
        assertEquals(RegisterSqActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aJobIsPublishedWithEveryField() throws Exception {
        String sq = merchant("正常");
        // The Intent that add returns carries whatever the editor was started with.
        PushJobActivity a = Robolectric.buildActivity(PushJobActivity.class, add(manage())).setup().get();
        click(a, R.id.push_job_name_view);
        input("货车司机");
        click(a, R.id.push_job_loc_view);
        // The region picker dialog must show before its default region can be confirmed.
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择地区") != null);
        tap("确定");
        click(a, R.id.push_job_address_view);
        input("解放碑1号");
        click(a, R.id.push_job_salaryfw_view);
        tap("确定"); // lowest 1000
        tap("确定"); // highest, from the lowest on
        tap("确定"); // 月
        click(a, R.id.push_job_labels_view);
        // Indices 0 and 2 of the label list produce the "五险一金 包住" text checked below.
        dialog().setSelectedIndices(new Integer[]{0, 2});
        positive();
        ((EditText) a.findViewById(R.id.push_job_content_view)).setText("开车送货");
        ((EditText) a.findViewById(R.id.push_job_requirements_view)).setText("有驾照");
        ((EditText) a.findViewById(R.id.push_job_salary_view)).setText("底薪加提成");
        pick(a, R.id.push_job_img_view);
        // The uploaded image is only visible in the activity's private job field, so reflection
        // reads it.
        java.lang.reflect.Field job = PushJobActivity.class.getDeclaredField("job");
        job.setAccessible(true);
        waitFor(() -> { // the upload came back
            try {
                return ((Job) job.get(a)).getImg() != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("五险一金 包住", text(a, R.id.push_job_labels));
        // Confirming both salary pickers at their first entry gives 1000 for both ends.
        assertEquals("1000~1000 月", text(a, R.id.push_job_salaryfw));
        click(a, R.id.push_job_push);
        waitFor(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject row = first("Job", "employerId", sq);
        // Name, phone, headcount and scale come from the SQ row that merchant seeded, not from
        // this form.
        assertEquals("货车司机 重庆市 重庆市 渝北区 解放碑1号 1000 1000 月 开车送货 有驾照 底薪加提成 正常 山城物流 13911112222 20-99人 民营",
                values(row, "jobName", "locationName", "address", "jobSalaryFrom", "jobSalaryTo", "valuation", "content",
                        "requirements", "salary", "jobStatus", "employerName", "employerPhone", "num", "scale"));
        assertEquals("[\"五险一金\",\"包住\"]", row.get("jobLabels").toString());
        // An image URL on the test server shows that the picked file was uploaded.
        assertTrue(values(row.getAsJsonObject("img"), "url").startsWith(server.url()));
    }

    @Test
    public void anEditKeepsAClosedJobClosedAndTheSwitchAndDeleteWork() throws Exception {
        // The job starts out closed, so the edit below must keep it closed.
        String id = job(merchant("正常"), "货车司机", "关闭");
        JobManageActivity m = manage();
        click(m, R.id.edit_job);
        // The same edit Intent is reused below to open the editor a second time.
        Intent edit = shadowOf(m).getNextStartedActivity();
        PushJobActivity a = Robolectric.buildActivity(PushJobActivity.class, edit).setup().get();
        click(a, R.id.push_job_name_view);
        input("叉车司机");
        click(a, R.id.push_job_push);
        waitFor(a::isFinishing);
        assertEquals("叉车司机 关闭", values(http("GET", "Job/" + id, null), "jobName", "jobStatus"));

        PushJobActivity b = Robolectric.buildActivity(PushJobActivity.class, edit).setup().get();
        ((SwitchCompat) b.findViewById(R.id.push_job_unPush)).setChecked(true);
        assertEquals("岗位已重新上架", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "正常".equals(values(http("GET", "Job/" + id, null), "jobStatus")));
        click(b, R.id.push_job_delete);
        positive();
        waitFor(b::isFinishing);
        assertEquals("删除岗位成功", ShadowToast.getTextOfLatestToast());
        // http gives null on a 404, which means the row is gone.
        assertNull(http("GET", "Job/" + id, null));
    }


    /**
     * Creates a Resume and a TdResume that share the person's fields and links them through
     * resumeId. No state key is written when state is null. Returns the TdResume id.
     */
    static String apply(String jobId, String name, String state) {
        String person = "name:'" + name + "',phone:'13800001111',sex:'男',age:'1990.1.1',education:'高中'";
        String resume = create("Resume", "{" + person + ",expectedJob:['司机','普工'],expectedSalary:'5000'}");
        return create("TdResume", "{" + person + ",jobId:'" + jobId + "',resumeId:'" + resume + "'" + (state == null ? "" : ",state:'" + state + "'") + "}");
    }

    @Test
    public void applicantsShowInTheirTabsAndOpenTheirResume() throws Exception {
        // 张三 has no state, 李四 is 通过, 赵六 has a picture, the 已查看 state and no resume, and 王五 applied
        // to a different job.
        String job = job(merchant("正常"), "货车司机", "正常"), fresh = apply(job, "张三", null);
        apply(job, "李四", "通过");
        create("TdResume", "{name:'赵六',age:'1990.1.1',sex:'男',education:'高中',jobId:'" + job + "',state:'已查看',icon:{url:'" + server.url() + "files/seedbanner/banner.png'}}");
        apply("another", "王五", null);
        create("Pv", "{dataId:'" + job + "',pv:5,tdpv:2,tdflag:0}");
        JobManageActivity m = manage();
        click(m, R.id.data_job);
        JobDeliveryActivity a = Robolectric.buildActivity(JobDeliveryActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        View[] tabs = new View[2];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof JobDeliveryTabFragment) tabs[f.getArguments().getInt("flag_tag")] = f.getView();
            // Both tabs must have views and loaded rows before their contents are checked.
            return tabs[0] != null && tabs[1] != null && find(tabs[0], "张三") != null && find(tabs[1], "李四") != null;
        });
        assertNull(find(tabs[0], "李四"));
        assertNull(find(tabs[0], "王五"));
        assertNull(find(tabs[1], "张三"));
        // The first row of tab 1 is expected to show 李四's 通过 state.
        TextView state = ((RecyclerView) tabs[1].findViewById(R.id.list)).getChildAt(0).findViewById(R.id.job_resume_state);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals("通过", state.getText().toString());
        // a row that showed 赵六 (pictured, state unknown) and is reused for 李四 shows the state and no picture
        RecyclerView passed = tabs[1].findViewById(R.id.list);
        // Tab 1 holds two rows, 李四 and 赵六.
        waitFor(() -> passed.getAdapter().getItemCount() == 2);
        // A new holder is bound at position 1 and then reused at position 0, so it goes from
        // showing 赵六 to showing 李四.
        View row = bind(passed, bind(passed, null, 1), 0).itemView;
        assertEquals("李四", ((TextView) row.findViewById(R.id.job_resume_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.job_resume_state).getVisibility());
        // With no icon, the row falls back to the ic_user drawable.
        assertEquals(R.drawable.ic_user, shadowOf(((ImageView) row.findViewById(R.id.job_resume_icon)).getDrawable()).getCreatedFromResId());
        // After the applicants are shown, the job's counter is expected to have tdflag 2.
        waitFor(() -> "2".equals(values(first("Pv", "dataId", job), "tdflag")));

        ((RecyclerView) tabs[0].findViewById(R.id.list)).getChildAt(0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        // The tapped row in tab 0 is 张三, and the TdResume passed as "data" is that applicant's
        // row.
        assertEquals(fresh, ((AVObject) open.getParcelableExtra("data")).getObjectId());
        ResumeSqActivity r = Robolectric.buildActivity(ResumeSqActivity.class, open).setup().get();
        waitFor(() -> text(r, R.id.resume_name).equals("张三"));
        // The expected jobs of the linked Resume are joined with spaces.
        assertEquals("期望工作：司机 普工", text(r, R.id.resume_expectedJob));
    }

    @Test
    public void reviewMarksTheApplicantOrDeletesIt() throws Exception {
        // 李四 starts as 待定 and is then marked 不合适, so an existing state is overwritten too.
        String[] ids = {apply("j", "张三", null), apply("j", "李四", "待定"), apply("j", "王五", null)};
        String[] marks = {"通过", "不合适", "待定"};
        int[] buttons = {R.id.sign_pass, R.id.sign_no, R.id.sign_dd};
        for (int i = 0; i < 3; i++) {
            ResumeSqActivity r = review(ids[i]);
            click(r, buttons[i]);
            waitFor(r::isFinishing);
            assertEquals(marks[i], http("GET", "TdResume/" + ids[i], null).get("state").getAsString());
        }

        ResumeSqActivity r = review(ids[0]);
        click(r, R.id.resume_delete);
        positive();
        waitFor(r::isFinishing);
        assertEquals("删除简历成功", ShadowToast.getTextOfLatestToast());
        assertNull(http("GET", "TdResume/" + ids[0], null));

        // The row is deleted on the server after the screen has loaded it.
        ResumeSqActivity gone = review(ids[1]);
        http("DELETE", "TdResume/" + ids[1], null); // deleted meanwhile, e.g. on another phone
        click(gone, R.id.resume_delete);
        positive();
        waitFor(() -> "Object not found.".equals(ShadowToast.getTextOfLatestToast())); // the server's error, shown
        // When the delete fails, the screen shows the server's message and stays open.
        assertFalse(gone.isFinishing());
    }

    /**
     * Opens the review screen the way the list opens it: with the fetched TdResume as the "data"
     * extra.
     */
    static ResumeSqActivity review(String tdResume) throws Exception {
        return Robolectric.buildActivity(ResumeSqActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResumeSqActivity.class)
                .putExtra("data", fetch("TdResume", tdResume))).setup().get();
    }
}
