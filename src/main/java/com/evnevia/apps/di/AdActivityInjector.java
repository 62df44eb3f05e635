/*
 * Declares the one method a component uses to inject an AdActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.AdActivity;

public interface AdActivityInjector {
    void inject(AdActivity activity);
}
