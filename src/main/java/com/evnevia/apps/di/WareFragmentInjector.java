/*
 * Declares the one method a component uses to inject a WareFragment.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.fragment.WareFragment;

public interface WareFragmentInjector {
    void inject(WareFragment fragment);
}
