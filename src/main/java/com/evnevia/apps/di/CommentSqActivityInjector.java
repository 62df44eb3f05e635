/*
 * Declares the one method a component uses to inject a CommentSqActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.activity.CommentSqActivity;

public interface CommentSqActivityInjector {
    void inject(CommentSqActivity activity);
}
