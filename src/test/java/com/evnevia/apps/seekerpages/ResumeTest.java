/*
 * Drives the resume screens with Robolectric against the server behind api() and the LeanCloud
 * classes. ResumeActivity either shows the stored resume or offers to create one, and
 * ResumeEditActivity fills each row through its dialog and saves when the user leaves. Every test
 * starts with login(), so UserManager holds a fresh user, and resumeOfUser seeds a Resume row and
 * writes its id into that cached user. openEditor must run before row, input, choose or write,
 * because they all act on the field screen. Results are checked by reading the Resume back through
 * api() and, after creation, the _User row.
 */
package com.evnevia.apps.seekerpages;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.GetCallback;
import com.evnevia.apps.R;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.user.resume.Resume;
import com.evnevia.apps.mvp.ui.activity.me.ResumeActivity;
import com.evnevia.apps.mvp.ui.activity.me.ResumeEditActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResumeTest extends SeekerTest {

    /**
     * Values seeded as a stored resume. The display and edit tests assert on these exact strings,
     * so changing one here means changing those assertions. The display adds a label to each
     * value, so the one-item expectedJob list shows as "期望工作：电工".
     */
    static Map<String, Object> fields() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("name", "王五");
        fields.put("cardId", "500101199001011234");
        fields.put("expectedJob", Collections.singletonList("电工"));
        fields.put("working", "在职，考虑换工作");
        return fields;
    }

    /**
     * The editor under test, set by openEditor and read by every dialog helper below.
     */
    private ResumeEditActivity screen;

    /**
     * The shadow of resumeScreen records the activities it started, and getNextStartedActivity
     * takes the oldest one off that queue, so each call sees a different intent. The assertion
     * fails unless the intent targets ResumeEditActivity; the caller then checks its RESUME_TYPE
     * extra.
     */
    static Intent editIntent(Activity resumeScreen) {
        Intent intent = shadowOf(resumeScreen).getNextStartedActivity();
        assertEquals(ResumeEditActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void openEditor(String type) {
        // setup() takes the activity through create, start and resume and makes it visible.
        // RESUME_TYPE, "create" or "edit", decides whether the editor starts empty or loads the
        // user's resume.
        screen = Robolectric.buildActivity(ResumeEditActivity.class, new Intent().putExtra("RESUME_TYPE", type)).setup().get();
    }

    /**
     * Clicks the row and returns the dialog it opened, once that dialog is showing.
     */
    private Dialog row(int id) throws InterruptedException {
        return dialogOf(screen.findViewById(id));
    }

    /**
     * For rows whose dialog is a MaterialDialog with a text input: the text is set and the
     * positive button pressed, as a user would type and confirm. A row that opens any other kind
     * of dialog fails on the cast.
     */
    private void input(int id, String text) throws InterruptedException {
        MaterialDialog dialog = (MaterialDialog) row(id);
        dialog.getInputEditText().setText(text);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * item is the text to tap in the row's dialog. Passing "确定" accepts whatever the picker
     * preselects, as the location and job rows below do.
     */
    private void choose(int id, String item) throws InterruptedException {
        row(id);
        tap(item);
    }

    /**
     * For free-text rows. The specialty and work experience rows both open a dialog whose field
     * has the id resume_specialty_edit.
     */
    private void write(int id, String text) throws InterruptedException {
        ((EditText) row(id).findViewById(R.id.resume_specialty_edit)).setText(text);
        tap("确定");
    }

    @Test
    public void storedResumeIsShownAndOpensTheEditor() throws Exception {
        login();
        resumeOfUser(fields());
        ResumeActivity screen = Robolectric.buildActivity(ResumeActivity.class).setup().get();
        // The resume loads in the background, so the test waits for the name before checking the
        // other rows, which show each label and value together.
        waitFor(() -> text(screen, R.id.resume_name).equals("王五"));
        assertEquals("身份证号：500101199001011234", text(screen, R.id.resume_cardId));
        assertEquals("期望工作：电工", text(screen, R.id.resume_expectedJob));
        assertEquals("在职状态：在职，考虑换工作", text(screen, R.id.resume_work));
        // "edit" tells the editor to load the existing resume.
        screen.findViewById(R.id.edit_bt).performClick();
        assertEquals("edit", editIntent(screen).getStringExtra("RESUME_TYPE"));
    }

    @Test
    public void withoutResumeTheScreenOffersToCreateOne() throws Exception {
        // There is no resumeOfUser here, so the user has no resume id and the screen shows the
        // create layout instead of the scrolling resume.
        login();
        ResumeActivity screen = Robolectric.buildActivity(ResumeActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.resume_create_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.resume_scroll).getVisibility());
        screen.findViewById(R.id.resume_create).performClick();
        assertEquals("create", editIntent(screen).getStringExtra("RESUME_TYPE"));
    }

    @Test
    public void createdResumeHoldsEveryFieldAndIsLinkedToTheUser() throws Exception {
        login();
        openEditor("create");
        input(R.id.resume_name_view, "李四");
        // A 14-digit id is rejected with a toast and leaves the row empty. The 18-digit id that
        // follows is accepted and saved.
        input(R.id.resume_cardId_view, "50010119900101");
        assertEquals("身份证号格式错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.resume_cardId));
        input(R.id.resume_cardId_view, "500101199001011234");
        DatePickerDialog date = (DatePickerDialog) row(R.id.resume_age_view);
        // DatePicker months count from 0, so 4 is May, and the saved age is asserted below as
        // "1990.5.6".
        date.updateDate(1990, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        choose(R.id.resume_sex_view, "女");
        choose(R.id.resume_origin_view, "天津市");
        choose(R.id.resume_education_view, "本科");
        // Tapping 确定 without turning the wheels keeps the picker's defaults. The assertions below
        // expect them as "重庆市 重庆市", ["普工"] and "重庆市 重庆市 渝北区".
        choose(R.id.resume_location_view, "确定");
        choose(R.id.resume_expectedJob_view, "确定");
        choose(R.id.resume_expectedLocation_view, "确定");
        row(R.id.resume_expectedSalary_view);
        // Selects index 1 of the salary wheel, which is saved and asserted below as "4000".
        wheel(1);
        tap("确定");
        choose(R.id.resume_work_view, "离职，积极找工作");
        write(R.id.resume_specialty, "吃苦耐劳");
        write(R.id.resume_workExperience, "三年电工");

        // The icon row starts a photo picker for a result. The test answers it the way the picker
        // would, with one temporary file listed under SELECTED_PHOTOS.
        screen.findViewById(R.id.resume_icon_view).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        File photo = File.createTempFile("icon", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> photos = new ArrayList<>(Collections.singletonList(photo.getPath()));
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        // The icon uploads in the background, and the upload has finished once the resume cached
        // in Hawk under RESUME_TAG plus the user id has an icon. The default new Resume() keeps
        // this check from failing before anything is cached.
        waitFor(() -> Hawk.get("RESUME_TAG" + UserManager.getUserId(), new Resume()).getIcon() != null);

        // Leaving the editor saves the resume and finishes the activity. The resume id is read
        // only after that, from the cached user the save updated.
        screen.findViewById(R.id.resume_back).performClick();
        waitFor(screen::isFinishing);
        String resumeId = UserManager.getCachedUser().getResumeId();
        Resume saved = api().getResume(resumeId).blockingFirst();
        assertEquals("李四", saved.getName());
        assertEquals("500101199001011234", saved.getCardId());
        assertEquals("1990.5.6", saved.getAge());
        assertEquals("女", saved.getSex());
        assertEquals("天津市", saved.getOriginLocation());
        assertEquals("本科", saved.getEducation());
        assertEquals("重庆市 重庆市", saved.getLocation());
        assertEquals(Collections.singletonList("普工"), saved.getExpectedJob());
        assertEquals("重庆市 重庆市 渝北区", saved.getExpectedLocation());
        assertEquals("4000", saved.getExpectedSalary());
        assertEquals("离职，积极找工作", saved.getWorking());
        assertEquals("吃苦耐劳", saved.getSpecialty());
        assertEquals("三年电工", saved.getWorkExperience());
        assertNotNull(saved.getIcon().getUrl());
        // The user row is fetched from the server rather than the cache, to show the link was
        // stored there too. The one-element array lets the callback hand the row back.
        AVObject[] user = new AVObject[1];
        new AVQuery<>("_User").getInBackground(UserManager.getUserId(), new GetCallback<AVObject>() {
            @Override
            public void done(AVObject object, AVException e) {
                user[0] = object;
            }
        });
        waitFor(() -> user[0] != null);
        assertEquals(resumeId, user[0].getString("resumeId"));
    }

    @Test
    public void editedResumeIsUpdatedOnTheServer() throws Exception {
        login();
        // The seeded row is kept so it can be looked up by objectId after the edit.
        AVObject resume = resumeOfUser(fields());
        openEditor("edit");
        waitFor(() -> text(screen, R.id.resume_name).equals("王五"));
        // In the editor the row shows the bare value, without the "在职状态：" label that
        // ResumeActivity adds.
        assertEquals("在职，考虑换工作", text(screen, R.id.resume_work));
        input(R.id.resume_name_view, "赵六");
        screen.findViewById(R.id.resume_back).performClick();
        waitFor(screen::isFinishing);
        // Only the name was changed, so the card id must still be the seeded one; the other fields
        // survive the update.
        Resume saved = api().getResume(resume.getObjectId()).blockingFirst();
        assertEquals("赵六", saved.getName());
        assertEquals("500101199001011234", saved.getCardId());
    }

    @Test
    public void incompleteNewResumeIsNotSavedAndLeavingAsksFirst() throws Exception {
        login();
        openEditor("create");
        // Only the name is filled, so the resume is incomplete and pressing back asks before
        // leaving.
        input(R.id.resume_name_view, "李四");
        assertNotNull(find(row(R.id.resume_back).getWindow().getDecorView(),
                "简历基本信息不完整,现在退出将不会保存已编辑的信息，是否退出编辑？"));
        // 继续编辑 closes the question and keeps the editor open.
        tap("继续编辑");
        assertFalse(screen.isFinishing());
        choose(R.id.resume_back, "退出");
        assertTrue(screen.isFinishing());
        // Leaving through 退出 saved nothing, so the cached user still has no resume id.
        assertNull(UserManager.getCachedUser().getResumeId());
    }
}
