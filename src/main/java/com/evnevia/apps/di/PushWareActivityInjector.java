/*
 * Declares the one method a component uses to inject a PushWareActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.PushWareActivity;

public interface PushWareActivityInjector{

    void inject(PushWareActivity activity);
}
