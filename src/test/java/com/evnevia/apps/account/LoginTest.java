/*
 * Drives LoginActivity, RegisterActivity and ResetPasswordActivity as a user would, by typing into
 * fields and clicking controls. Outcomes are checked through UserManager, toasts and rows on the
 * stub server. Field checks are asserted right after the click because they give their toast
 * before any request; server replies are awaited with waitFor. Several tests destroy a screen
 * before its reply arrives and then idle, to see what a late reply still changes. SMS codes are
 * read back from the stub server with smsCode.
 */
package com.evnevia.apps.account;

import android.content.Intent;

import com.evnevia.apps.R;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.mvp.ui.activity.ChangeActivity;
import com.evnevia.apps.mvp.ui.activity.LoginActivity;
import com.evnevia.apps.mvp.ui.activity.RegisterActivity;
import com.evnevia.apps.mvp.ui.activity.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3: log in, register with an SMS code, reset the password; and their checks. */
public class LoginTest extends AccountBase {

    /**
     * Builds a new login screen on every call and only clicks; the caller then waits for the
     * outcome, or asserts a toast that a field check gives at once.
     */
    private static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.username, phone);
        type(login, R.id.password, password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    /**
     * Reads the intent that the click recorded, checks its target class, then builds that screen
     * from the same intent so its extras reach it.
     */
    private static <T extends android.app.Activity> T opened(android.app.Activity from, int control, Class<T> expected) {
        from.findViewById(control).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void logInStoresTheUserAndCloses() throws Exception {
        signUp("13900000001", "secret");
        LoginActivity login = login("13900000001", "secret");
        // The SDK reply is handled on the main looper, which waitFor keeps pumping until the
        // screen finishes.
        waitFor(login::isFinishing);
        assertTrue(UserManager.isLoggedIn());
        assertEquals("13900000001", UserManager.getCachedUser().getUsername());
    }

    @Test
    public void logInChecksFieldsAndShowsTheServerError() throws Exception {
        signUp("13900000002", "secret");
        // Asserted without waiting, so each field check must raise its toast inside the click
        // itself.
        login("", "secret");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login("13900000002", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        LoginActivity wrong = login("13900000002", "wrong");
        waitFor(() -> "用户名和密码不匹配".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login keeps the screen open for another try.
        assertFalse(wrong.isFinishing());
        assertFalse(UserManager.isLoggedIn());
        // replies that come after the screen was left: a refusal is dropped, a session is still stored
        for (String password : new String[]{"wrong", "secret"}) {
            ActivityController<LoginActivity> left = Robolectric.buildActivity(LoginActivity.class).setup();
            type(left.get(), R.id.username, "13900000002");
            type(left.get(), R.id.password, password);
            left.get().findViewById(R.id.login).performClick();
            left.pause().stop().destroy();
            idle(1000);
        }
        assertTrue(UserManager.isLoggedIn());
    }

    @Test
    public void registerWithSmsCodeAndRecommenderLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterActivity register = opened(login, R.id.register, RegisterActivity.class);
        type(register, R.id.username, "13900000003");
        register.findViewById(R.id.obtain_code).performClick();
        // The code request runs in the background, so the test waits until the stub server has a
        // code for this phone.
        waitFor(() -> server.smsCode("13900000003") != null);
        type(register, R.id.code, server.smsCode("13900000003"));
        type(register, R.id.password, "secret");
        type(register, R.id.recommend, "13900000099");
        register.findViewById(R.id.register).performClick();
        waitFor(register::isFinishing);
        assertTrue(UserManager.isLoggedIn());
        assertEquals("13900000003", UserManager.getCachedUser().getUsername());
        assertEquals(ChangeActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // Polled because the Recommend row may be written after the screen closes; the new user is
        // stored as passive and the recommender as active.
        waitFor(() -> !rows("Recommend", "passive", "13900000003").isEmpty());
        assertEquals("13900000099", rows("Recommend", "passive", "13900000003").get(0).getString("active"));
        // the new password logs in
        UserManager.clearCachedUser();
        // Follows clearCachedUser, so the login cannot pass on the session left by registration; a
        // method reference evaluates its receiver at once, so login runs and clicks exactly once
        // and only isFinishing is polled.
        waitFor(login("13900000003", "secret")::isFinishing);
    }

    @Test
    public void registerChecksFieldsAndCode() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each row is phone, code, password and the expected toast; all three fields are retyped
        // for every row on the same screen, so nothing carries over. Row two has a 10-digit phone
        // and row four a 5-digit code.
        String[][] cases = {
                {"", "123456", "pw", "请输入手机号码"}, {"1390000000", "123456", "pw", "错误的手机号码"},
                {"13900000004", "", "pw", "请输入验证码"}, {"13900000004", "12345", "pw", "错误的验证码"},
                {"13900000004", "123456", "", "请输入密码"}};
        for (String[] c : cases) {
            type(register, R.id.username, c[0]);
            type(register, R.id.code, c[1]);
            type(register, R.id.password, c[2]);
            register.findViewById(R.id.register).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // a code that was never sent: the server's text, and no session
        register.findViewById(R.id.obtain_code).performClick();
        waitFor(() -> server.smsCode("13900000004") != null);
        // Picks a code that surely differs from the one sent: "000000" unless that is the sent
        // code, in which case "111111".
        type(register, R.id.code, server.smsCode("13900000004").equals("000000") ? "111111" : "000000");
        type(register, R.id.password, "pw");
        register.findViewById(R.id.register).performClick();
        waitFor(() -> "Invalid SMS code.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLoggedIn());
    }

    @Test
    public void registeringAKnownPhoneWithAnotherPasswordShowsTheLoginError() throws Exception {
        signUp("13900000005", "secret");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.username, "13900000005");
        register.findViewById(R.id.obtain_code).performClick();
        waitFor(() -> server.smsCode("13900000005") != null);
        type(register, R.id.code, server.smsCode("13900000005"));
        type(register, R.id.password, "other");
        register.findViewById(R.id.register).performClick();
        // Expects the same toast that a wrong password gives at login.
        waitFor(() -> "用户名和密码不匹配".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLoggedIn());
        assertFalse(register.isFinishing());
        // refusals that come after the screen was left: a wrong code, then the login error
        register.findViewById(R.id.obtain_code).performClick();
        waitFor(() -> server.smsCode("13900000005") != null);
        String code = server.smsCode("13900000005");
        // First a code that differs from the one sent, then the sent code with the wrong password;
        // each screen is destroyed right after its click, so the refusal reaches a dead screen.
        for (String typed : new String[]{code.equals("000000") ? "111111" : "000000", code}) {
            ActivityController<RegisterActivity> left = Robolectric.buildActivity(RegisterActivity.class).setup();
            type(left.get(), R.id.username, "13900000005");
            type(left.get(), R.id.code, typed);
            type(left.get(), R.id.password, "other");
            left.get().findViewById(R.id.register).performClick();
            left.pause().stop().destroy();
            idle(1000);
        }
        assertFalse(UserManager.isLoggedIn());
    }

    @Test
    public void resetPasswordBySmsThenLogInWithTheNewOne() throws Exception {
        signUp("13900000006", "old");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ResetPasswordActivity reset = opened(login, R.id.forget_password, ResetPasswordActivity.class);
        type(reset, R.id.username, "13900000006");
        reset.findViewById(R.id.obtain_code).performClick();
        waitFor(() -> server.smsCode("13900000006") != null);
        type(reset, R.id.code, server.smsCode("13900000006"));
        type(reset, R.id.password, "new");
        reset.findViewById(R.id.reset).performClick();
        waitFor(reset::isFinishing);
        // Checked after the screen has finished, so this is the last toast the reset showed.
        assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password shows that the server changed it.
        LoginActivity again = login("13900000006", "new");
        waitFor(again::isFinishing);
        assertTrue(UserManager.isLoggedIn());
    }

    @Test
    public void resetPasswordErrors() throws Exception {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(reset, R.id.username, "13900000007"); // not registered
        reset.findViewById(R.id.obtain_code).performClick();
        // A code request for an unregistered phone is expected to end in a toast that carries HTTP
        // status 400.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("HTTP 400"));
        // Registered only after the refused code request, so the reset below fails on the code and
        // not on the phone.
        signUp("13900000007", "old");
        type(reset, R.id.code, "999999");
        type(reset, R.id.password, "new");
        reset.findViewById(R.id.reset).performClick();
        waitFor(() -> "Invalid SMS code.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        // The old password still logs in, so the refused reset left the account unchanged.
        waitFor(login("13900000007", "old")::isFinishing);
    }
}
