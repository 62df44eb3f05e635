/*
 * Declares the one method a component uses to inject a RegisterActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.RegisterActivity;

public interface RegisterActivityInjector {
    void inject(RegisterActivity activity);
}
