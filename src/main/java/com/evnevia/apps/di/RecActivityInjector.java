/*
 * Declares the one method a component uses to inject a RecActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.me.RecActivity;

public interface RecActivityInjector{

    void inject(RecActivity activity);
}
