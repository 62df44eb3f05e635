/*
 * Covers UserManager.storeUser for users from both login paths: an SDK sign-up followed by an SDK
 * login, and an SMS sign-up over REST. After storing, the session token must match across the
 * cached User and the current AVUser. The current user must also survive re-initialising the SDK.
 */
package com.evnevia.apps.application.manager;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.evnevia.apps.LeanTest;
import com.evnevia.apps.entity.user.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UserManagerTest extends LeanTest {

    @Test
    public void signedUpUserLogsInAndIsStoredWithItsSession() throws Exception {
        AVUser user = new AVUser();
        user.put("username", "13800000001");
        user.put("password", "secret");
        // A blocking sign-up, so the login below runs against an account that already exists.
        user.signUp();
        Object[] result = new Object[2];
        AVUser.logInInBackground("13800000001", "secret", new LogInCallback<AVUser>() {
            @Override
            public void done(AVUser loggedIn, AVException e) {
                result[0] = loggedIn;
                result[1] = e;
            }
        });
        waitFor(() -> result[0] != null || result[1] != null);
        assertNull(result[1]);
        UserManager.storeUser((AVUser) result[0]);

        // The token is read from the signed-up object, not from the logged-in one; the assertions
        // require the stored user to carry that same token.
        String token = user.getString("sessionToken");
        assertNotNull(token);
        assertTrue(UserManager.isLoggedIn());
        assertEquals(token, UserManager.getCachedUser().getSessionToken());
        assertEquals(token, UserManager.getCurrentAvUser().getString("sessionToken"));
        // After re-initialising against the same server URL, AVUser.getCurrentUser must still
        // return the signed-up user.
        AVOSCloud.initialize(RuntimeEnvironment.getApplication(), "test", "test", server.url()); // as after a restart
        assertEquals(user.getObjectId(), AVUser.getCurrentUser().getObjectId());
    }

    @Test
    public void smsSignUpThroughRestGivesASession() {
        // The code must be requested first; server.smsCode then supplies the code for that number
        // to the register request.
        api().requestSmsCode(User.UserRequest.userCodeRequest("13800000002")).blockingFirst();
        User user = api().getUserByMobilePhone(
                User.UserRequest.userRegisterRequest("13800000002", server.smsCode("13800000002"), "secret")).blockingFirst();
        UserManager.storeUser(user);
        assertTrue(UserManager.isLoggedIn());
        assertEquals("13800000002", UserManager.getCachedUser().getUsername());
    }
}
