/*
 * A one-method contract for filling an AboutActivity; whatever implements it decides what gets
 * injected.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.me.AboutActivity;

/**
 * Callers pass an AboutActivity so the implementing component fills its dependencies.
 */
public interface AboutActivityInjector {
    void inject(AboutActivity activity);
}
