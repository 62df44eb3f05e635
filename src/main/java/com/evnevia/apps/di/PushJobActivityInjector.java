/*
 * Declares the one method a component uses to inject a PushJobActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.PushJobActivity;

public interface PushJobActivityInjector {

    void inject(PushJobActivity activity);
}
