/*
 * Declares the one method a component uses to inject a JobDetailsActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.JobDetailsActivity;

public interface JobDetailsActivityInjector {

    void inject(JobDetailsActivity activity);
}
