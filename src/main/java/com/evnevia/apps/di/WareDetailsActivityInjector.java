/*
 * Declares the one method a component uses to inject a WareDetailsActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.WareDetailsActivity;

public interface WareDetailsActivityInjector {

    void inject(WareDetailsActivity activity);
}
