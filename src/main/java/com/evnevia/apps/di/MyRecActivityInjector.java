/*
 * Declares the one method a component uses to inject a MyRecActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.me.MyRecActivity;

public interface MyRecActivityInjector {

    void inject(MyRecActivity activity);
}
