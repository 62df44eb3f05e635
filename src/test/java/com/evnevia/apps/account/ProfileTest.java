/*
 * Reaches the profile screens from the me tab of a freshly built HomeActivity: a tap on a tab
 * control records an intent, and open builds the target screen from it. Edits go through the app's
 * own input dialogs and a PhotoPicker result handed back directly. Each edit is checked both on
 * screen and in the rows the stub server holds. Most tests log in first with logIn; the about test
 * and the help test without a session run with no session.
 */
package com.evnevia.apps.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVObject;
import com.evnevia.apps.R;
import com.evnevia.apps.application.manager.MessageManager;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.mvp.ui.activity.HomeActivity;
import com.evnevia.apps.mvp.ui.activity.LoginActivity;
import com.evnevia.apps.mvp.ui.activity.me.AboutActivity;
import com.evnevia.apps.mvp.ui.activity.me.HelpActivity;
import com.evnevia.apps.mvp.ui.activity.me.MessageActivity;
import com.evnevia.apps.mvp.ui.activity.me.ModifyInfoActivity;
import com.evnevia.apps.mvp.ui.activity.me.SettingActivity;
import com.evnevia.apps.mvp.ui.fragment.MeFragment;
import com.evnevia.apps.mvp.ui.fragment.quan.CommentActivity;
import com.evnevia.apps.widget.photopicker.PhotoPicker;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4-8: profile edit, settings, about, help, messages, each from the "me" tab. */
public class ProfileTest extends AccountBase {
    /**
     * Set by meTab and read by open; each meTab call replaces it with a new home screen.
     */
    private HomeActivity home;

    /** The "me" tab of a freshly started home screen. */
    private View meTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // click idles the main looper after the tap, so work the tap posted has run before the
        // fragment list is read.
        click(home.findViewById(R.id.home_me));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return f.getView();
        }
        // Reached when the tap left no MeFragment among the home screen's fragments.
        throw new AssertionError("no me tab");
    }

    /** Clicks a control of the me tab and builds the screen it opens. */
    private <T extends Activity> T open(int control, Class<T> expected) {
        click(meTab().findViewById(control));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Works on the latest dialog shown, so the click that opens the input dialog must come right
     * before the call.
     */
    private static void answer(String input) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(input);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static void pickPhoto(ModifyInfoActivity modify, String path) {
        click(modify.findViewById(R.id.me_icon_view));
        // The picker never runs: its intent is only checked, and a result holding the single path
        // is handed straight back to the profile screen.
        Intent pick = shadowOf(modify).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPicker.class.getName(), pick.getComponent().getClassName());
        shadowOf(modify).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(path))));
    }

    @Test
    public void editAvatarNicknameAndIntroductionShowOnTheMeTab() throws Exception {
        logIn("13900000011");
        ModifyInfoActivity modify = open(R.id.me_set_info, ModifyInfoActivity.class);
        File photo = File.createTempFile("avatar", ".png");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        pickPhoto(modify, photo.getAbsolutePath());
        // The upload completes in the background, and the cached user's icon gains a URL once it
        // has.
        waitFor(() -> UserManager.getCachedUser().getIcon().getUrl() != null);
        click(modify.findViewById(R.id.me_name_view));
        answer("小明");
        click(modify.findViewById(R.id.me_introduction_view));
        answer("踏实肯干");
        // The new name shows on screen right after the dialog, before the test waits on the
        // server.
        assertEquals("小明", text(modify.getWindow().getDecorView(), R.id.me_name));

        // Polls until the server row holds all three values; if any one is missing, the wait goes
        // on.
        waitFor(() -> {
            AVObject row = rows("_User", "username", "13900000011").get(0);
            return "踏实肯干".equals(row.getString("introduction")) && "小明".equals(row.getString("nickname"))
                    && row.getAVFile("icon") != null;
        });
        // The cached icon and the server row must point at the same uploaded file URL.
        assertEquals(UserManager.getCachedUser().getIcon().getUrl(), rows("_User", "username", "13900000011").get(0).getAVFile("icon").getUrl());
        // A new home screen is built, so these values come from a fresh load rather than from the
        // screen that did the editing.
        View me = meTab();
        assertEquals("小明", text(me, R.id.me_name));
        assertEquals("踏实肯干", text(me, R.id.me_introduction));
    }

    @Test
    public void profileEditRejectsLongNicknameAndUnreadablePhoto() throws Exception {
        logIn("13900000012");
        ModifyInfoActivity modify = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
        String before = text(modify.getWindow().getDecorView(), R.id.me_name);
        click(modify.findViewById(R.id.me_name_view));
        // Nine characters; this is rejected at once with a toast, and the shown name stays what it
        // was.
        answer("一二三四五六七八九");
        assertEquals("昵称长度超过限制", ShadowToast.getTextOfLatestToast());
        assertEquals(before, text(modify.getWindow().getDecorView(), R.id.me_name));
        // A path that cannot be read ends in an error dialog without any wait, and the icon URL
        // stays unset.
        pickPhoto(modify, "/nonexistent/avatar.png");
        assertEquals("上传头像失败，请重试", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        assertNull(UserManager.getCachedUser().getIcon().getUrl());
    }

    @Test
    public void settingsLogOutClearsTheUserAndTogglesAutoPlay() throws Exception {
        logIn("13900000013");
        SettingActivity setting = open(R.id.me_set, SettingActivity.class);
        Switch autoPlay = setting.findViewById(R.id.auto_play_video);
        // Checked by default, matching the default of true used in the Hawk read below.
        assertTrue(autoPlay.isChecked());
        autoPlay.performClick();
        assertFalse(Hawk.get("AUTO_PLAY_VIDEO", true));
        // A second SettingActivity starts unchecked, so the switch takes its state from Hawk when
        // the screen is built.
        assertFalse(((Switch) Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.auto_play_video)).isChecked());

        click(setting.findViewById(R.id.out));
        // Logging out closes the settings screen within the click, with no wait.
        assertTrue(setting.isFinishing());
        assertFalse(UserManager.isLoggedIn());
        assertNull(com.avos.avoscloud.AVUser.getCurrentUser());
        // The me tab of a new home screen shows the logged-out view and hides the menu.
        View me = meTab();
        assertEquals(View.VISIBLE, me.findViewById(R.id.not_login_view).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.me_menu_main).getVisibility());
    }

    @Test
    public void aboutShowsTheAppInfoRow() throws Exception {
        AboutActivity about = open(R.id.me_about, AboutActivity.class);
        // The text arrives from the server, so it is polled rather than read once.
        waitFor(() -> text(about.getWindow().getDecorView(), R.id.about_text).contains("找工作、招人、同城二手"));
    }

    @Test
    public void helpSendsFeedback() throws Exception {
        logIn("13900000014");
        HelpActivity help = open(R.id.me_help, HelpActivity.class);
        type(help, R.id.help_content, "希望增加夜间模式");
        click(help.findViewById(R.id.help_push));
        waitFor(help::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Help rows store the user's phone in the user column.
        assertEquals("希望增加夜间模式", rows("Help", "user", "13900000014").get(0).getString("content"));
        // a send that fails keeps the screen and the text
        HelpActivity offline = Robolectric.buildActivity(HelpActivity.class).setup().get();
        type(offline, R.id.help_content, "离线反馈");
        // Stopped after the screen is built, so only the send meets a dead server.
        server.stop();
        click(offline.findViewById(R.id.help_push));
        waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(offline.isFinishing());
        assertEquals("离线反馈", text(offline.getWindow().getDecorView(), R.id.help_content));
    }

    @Test
    public void helpWithoutSessionAsksToLogIn() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        type(help, R.id.help_content, "反馈");
        click(help.findViewById(R.id.help_push));
        // Without a session the check fails at once, before any request.
        assertEquals("请先登陆账号", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Runs all pending main-thread work, so a send started by the click would have reached the
        // server before the row check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows("Help", "content", "反馈").isEmpty());
    }

    @Test
    public void messagesAreListedAndTheBadgeShowsAndClears() throws Exception {
        logIn("13900000015");
        // Created while the first user is logged in; the last assertion expects the record's user
        // id to be that user's.
        Record record = Record.createImgRecord(new ArrayList<>());
        String me = UserManager.getUserId();
        // Switching users makes the like come from someone other than the record's owner.
        logIn("13900000016");
        MessageManager.create(RuntimeEnvironment.getApplication()).notifyLike(record);
        waitFor(() -> rows("Message", "userId", me).size() == 1);
        AVObject notice = new AVObject("Message");
        notice.put("title", "系统通知");
        notice.put("content", "欢迎使用");
        notice.put("userId", me);
        notice.put("type", 0);
        notice.saveInBackground();
        // Saved after the like, and the list below expects it as the top row.
        waitFor(() -> rows("Message", "userId", me).size() == 2);
        // Logged in as the owner again, so the me tab and the message list load the owner's
        // messages.
        logIn("13900000015");

        View tab = meTab();
        // Posts the unread-count event directly; the badge must be visible before the click below
        // hides it.
        MessageManager.create(home).postMessageNumEvent(null);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.me_message_num).getVisibility());
        click(tab.findViewById(R.id.me_message));
        assertEquals(View.GONE, tab.findViewById(R.id.me_message_num).getVisibility());
        Intent next = shadowOf(home).getNextStartedActivity();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, next).setup().get();
        RecyclerView list = messages.findViewById(R.id.list);
        // Rows appear only after the messages arrive; two child views mean both rows are laid out.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        View newest = list.getChildAt(0), like = list.getChildAt(1);
        assertEquals("系统通知", text(newest, R.id.message_title));
        assertEquals("点赞与评论", text(like, R.id.message_title));
        assertTrue(text(like, R.id.message_content).endsWith("点赞了你的说说"));
        // Tapping the like row opens the comments of the liked record, which arrives as a
        // Serializable extra.
        like.performClick();
        Intent comment = shadowOf(messages).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(me, ((Record) comment.getSerializableExtra("TAG_COMMENT")).getUserId());
    }
}
