/*
 * Declares the one method a component uses to inject a JobDeliveryTabFragment.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.fragment.job.JobDeliveryTabFragment;

public interface JobDeliveryTabFragmentInjector {
    void inject(JobDeliveryTabFragment activity);
}
