/*
 * Declares the one method a component uses to inject a HomeActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.HomeActivity;

public interface HomeActivityInjector{
    void inject(HomeActivity activity);
}
