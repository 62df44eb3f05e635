/*
 * Declares the one method a component uses to inject a CollectActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.me.CollectActivity;

public interface CollectActivityInjector{
    void inject(CollectActivity activity);
}
