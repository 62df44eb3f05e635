/*
 * Implemented by WebComponentImpl, whose inject supplies a WebActivity's presenter.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.WebActivity;

public interface WebActivityInjector {
    void inject(WebActivity activity);
}
