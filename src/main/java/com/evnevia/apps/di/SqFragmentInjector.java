/*
 * Declares the one method a component uses to inject a SqFragment.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.fragment.SqFragment;

public interface SqFragmentInjector {

    void inject(SqFragment fragment);
}
