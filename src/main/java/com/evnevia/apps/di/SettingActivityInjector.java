/*
 * Declares the one method a component uses to inject a SettingActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.me.SettingActivity;

public interface SettingActivityInjector {

    void inject(SettingActivity activity);
}
