/*
 * Declares the one method a component uses to inject a MessageActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.me.MessageActivity;

public interface MessageActivityInjector {

    void inject(MessageActivity activity);
}
