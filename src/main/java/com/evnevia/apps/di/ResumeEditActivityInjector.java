/*
 * Declares the one method a component uses to inject a ResumeEditActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.me.ResumeEditActivity;

public interface ResumeEditActivityInjector {

    void inject(ResumeEditActivity activity);
}
