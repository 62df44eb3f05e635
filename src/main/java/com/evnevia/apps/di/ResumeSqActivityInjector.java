/*
 * Declares the one method a component uses to inject a ResumeSqActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.ResumeSqActivity;

public interface ResumeSqActivityInjector {
    void inject(ResumeSqActivity activity);
}
