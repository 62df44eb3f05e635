/*
 * Declares the one method a component uses to inject a JobManageActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.JobManageActivity;

public interface JobManageActivityInjector {

    void inject(JobManageActivity activity);
}
