/*
 * Declares the one method a component uses to inject a JobFragment.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.fragment.JobFragment;

public interface JobFragmentInjector {

    void inject(JobFragment activity);
}
