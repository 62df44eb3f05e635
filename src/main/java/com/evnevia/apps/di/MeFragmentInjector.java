/*
 * Declares the one method a component uses to inject a MeFragment.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.fragment.MeFragment;

public interface MeFragmentInjector {

    void inject(MeFragment activity);
}
