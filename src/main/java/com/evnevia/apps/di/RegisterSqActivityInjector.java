/*
 * Declares the one method a component uses to inject a RegisterSqActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.RegisterSqActivity;

public interface RegisterSqActivityInjector {
    void inject(RegisterSqActivity activity);
}
