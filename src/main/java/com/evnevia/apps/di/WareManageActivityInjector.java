/*
 * Implemented by WareManageComponentImpl, whose inject supplies a WareManageActivity's presenter.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.WareManageActivity;

public interface WareManageActivityInjector {

    void inject(WareManageActivity activity);
}
