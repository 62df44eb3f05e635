/*
 * Declares the one method a component uses to inject a CommunityFragment.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.fragment.CommunityFragment;

public interface CommunityFragmentInjector {

    void inject(CommunityFragment fragment);
}
