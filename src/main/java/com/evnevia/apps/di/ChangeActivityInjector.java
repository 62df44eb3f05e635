/*
 * Declares the one method a component uses to inject a ChangeActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.ChangeActivity;

public interface ChangeActivityInjector {
    void inject(ChangeActivity activity);
}
