/*
 * Declares the one method a component uses to inject a JobIntentActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.JobIntentActivity;

public interface JobIntentActivityInjector {

    void inject(JobIntentActivity activity);
}
