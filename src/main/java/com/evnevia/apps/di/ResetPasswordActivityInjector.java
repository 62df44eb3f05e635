/*
 * Declares the one method a component uses to inject a ResetPasswordActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.ResetPasswordActivity;

public interface ResetPasswordActivityInjector {
    void inject(ResetPasswordActivity activity);
}
