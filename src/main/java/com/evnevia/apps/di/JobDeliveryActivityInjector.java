/*
 * Declares the one method a component uses to inject a JobDeliveryActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.JobDeliveryActivity;

public interface JobDeliveryActivityInjector {

    void inject(JobDeliveryActivity activity);
}
