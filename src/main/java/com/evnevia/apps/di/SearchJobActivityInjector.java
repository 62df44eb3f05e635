/*
 * Declares the one method a component uses to inject a SearchJobActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.SearchJobActivity;

public interface SearchJobActivityInjector {

    void inject(SearchJobActivity activity);
}
