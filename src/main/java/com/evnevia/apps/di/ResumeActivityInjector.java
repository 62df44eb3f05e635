/*
 * Declares the one method a component uses to inject a ResumeActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.me.ResumeActivity;

public interface ResumeActivityInjector {

    void inject(ResumeActivity activity);
}
