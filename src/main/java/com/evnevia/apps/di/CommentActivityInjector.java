/*
 * Declares the one method a component uses to inject a CommentActivity.
 */
package com.evnevia.apps.di;

import com.evnevia.apps.mvp.ui.fragment.quan.CommentActivity;

public interface CommentActivityInjector {
    void inject(CommentActivity activity);
}
