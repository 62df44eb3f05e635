/*
 * Declares the one method a component uses to inject a LoginActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.LoginActivity;

public interface LoginActivityInjector {
    void inject(LoginActivity activity);
}
