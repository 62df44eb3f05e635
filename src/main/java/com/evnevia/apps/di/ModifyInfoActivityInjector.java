/*
 * Declares the one method a component uses to inject a ModifyInfoActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.me.ModifyInfoActivity;

public interface ModifyInfoActivityInjector {
    void inject(ModifyInfoActivity activity);
}
