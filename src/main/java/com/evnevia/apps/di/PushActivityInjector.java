/*
 * Declares the one method a component uses to inject a PushActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.PushActivity;

public interface PushActivityInjector {

    void inject(PushActivity activity);
}
