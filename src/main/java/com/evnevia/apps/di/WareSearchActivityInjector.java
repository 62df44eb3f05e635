/*
 * Implemented by WareSearchComponentImpl, whose inject supplies a WareSearchActivity's presenter.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.WareSearchActivity;

public interface WareSearchActivityInjector {

    void inject(WareSearchActivity activity);
}
