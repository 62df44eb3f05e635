/*
 * Declares the one method a component uses to inject a HelpActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.me.HelpActivity;

public interface HelpActivityInjector {

    void inject(HelpActivity activity);
}
