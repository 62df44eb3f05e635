/*
 * Declares the one method a component uses to inject a DeliverActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.me.DeliverActivity;

public interface DeliverActivityInjector {
    void inject(DeliverActivity activity);
}
