/*
 * Declares the one method a component uses to inject a TalkJobFragment.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.fragment.quan.TalkJobFragment;

public interface TalkJobFragmentInjector {

    void inject(TalkJobFragment fragment);
}
