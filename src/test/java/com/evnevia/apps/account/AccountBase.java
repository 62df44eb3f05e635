/*
 * Helpers of the account tests, built on the LeanTest server. signUp registers through the app's
 * Retrofit API using the code the stub server recorded. logIn adds an SDK session and stores it in
 * UserManager, and rows reads server rows through an AVQuery. SDK callbacks become blocking calls
 * through a two-slot array that the callback fills and waitFor polls.
 */
package com.evnevia.apps.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.LogInCallback;
import com.evnevia.apps.LeanTest;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.user.User;

import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertNull;

/** Helpers of the account tests: a registered user, a stored session, server rows, typing. */
abstract class AccountBase extends LeanTest {

    static void signUp(String phone, String password) {
        // blockingFirst makes each call synchronous, so the code has been sent before
        // server.smsCode reads it.
        api().requestSmsCode(User.UserRequest.userCodeRequest(phone)).blockingFirst();
        api().getUserByMobilePhone(User.UserRequest.userRegisterRequest(phone, server.smsCode(phone), password)).blockingFirst();
    }

    /** Signs up and logs in as the login screen does (AVUser session + UserManager.storeUser). */
    static AVUser logIn(String phone) throws Exception {
        signUp(phone, "secret");
        // Slot 0 holds the user, and slot 1 holds "" on success or the exception; slot 1 is
        // non-null only once the callback has run, which is what waitFor polls.
        Object[] r = new Object[2];
        AVUser.logInInBackground(phone, "secret", new LogInCallback<AVUser>() {
            @Override
            public void done(AVUser user, AVException e) {
                r[0] = user;
                r[1] = e == null ? "" : e;
            }
        });
        waitFor(() -> r[1] != null);
        UserManager.storeUser((AVUser) r[0]);
        return (AVUser) r[0];
    }

    static List<AVObject> rows(String className, String key, Object value) {
        Object[] r = new Object[2];
        new AVQuery<>(className).whereEqualTo(key, value).findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                r[0] = list;
                r[1] = e == null ? "" : e;
            }
        });
        try {
            waitFor(() -> r[1] != null);
        } catch (InterruptedException e) {
            // rows is called inside waitFor lambdas, and a BooleanSupplier cannot throw a checked
            // exception, so the interruption is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        // Passes when a list came back; otherwise the assertion fails and its message shows the
        // exception from slot 1.
        assertNull(r[0] == null ? r[1] : null);
        @SuppressWarnings("unchecked") List<AVObject> list = (List<AVObject>) r[0];
        return list;
    }

    /** ButterKnife's @OnClick ignores further clicks until the main looper has run once. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
