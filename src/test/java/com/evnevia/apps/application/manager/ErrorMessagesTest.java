/*
 * Follows errors from both sources into ErrorMessages and checks the text shown for each. A failed
 * REST call is handed to the app's RxErrorHandler, and an SDK login failure is passed straight to
 * ErrorMessages.getMessage.
 */
package com.evnevia.apps.application.manager;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.evnevia.apps.LeanTest;
import com.evnevia.apps.entity.user.User;
import com.synews.hammer.utils.DisplayUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class ErrorMessagesTest extends LeanTest {

    /** The framework's error handler gives the failed REST body to ErrorMessages.loadFromJson. */
    private static String restError(io.reactivex.Observable<?> call) {
        try {
            call.blockingFirst();
            // Reached only if the call succeeds, which fails the test; an AssertionError is not an
            // HttpException, so the catch below does not swallow it.
            throw new AssertionError("no error");
        } catch (retrofit2.HttpException e) {
            // Goes through the app component's handler factory, as the app's own calls do;
            // getCurrentMessage then reads what that handling stored.
            DisplayUtils.getAppComponent(RuntimeEnvironment.getApplication()).rxErrorHandler().getHandlerFactory().handleError(e);
            return ErrorMessages.getCurrentMessage();
        }
    }

    @Test
    public void restErrorReachesErrorMessagesWithCodeAndText() {
        // 213 has a text of its own; 603 has none, so the server's text is kept.
        assertEquals("此手机号尚未注册", restError(api().requestPasswordResetBySmsCode(User.UserRequest.userCodeRequest("13800000009"))));
        assertEquals("Invalid SMS code.", restError(api().getUserByMobilePhone(User.UserRequest.userRegisterRequest("13800000009", "1", "x"))));
    }

    @Test
    public void sdkErrorReachesErrorMessagesWithItsCode() throws Exception {
        AVException[] error = new AVException[1];
        AVUser.logInInBackground("13800000008", "nobody", new LogInCallback<AVUser>() {
            @Override
            public void done(AVUser user, AVException e) {
                error[0] = e;
            }
        });
        waitFor(() -> error[0] != null);
        // Checks the SDK's code before its mapped text, so a wrong code fails here rather than as
        // a text mismatch.
        assertEquals(211, error[0].getCode());
        assertEquals("用户未注册", ErrorMessages.getMessage(error[0]));
    }
}
