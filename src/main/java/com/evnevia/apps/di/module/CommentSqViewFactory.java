/*
 * Wraps CommentSqModule.getView in a Dagger Factory for the ObjectListContract view.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ObjectListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The returned factory hands out the view held by the CommentSqModule.
 */
public final class CommentSqViewFactory {
    /**
     * If the module was built with a null view, every get() throws from checkNotNull instead of
     * returning null.
     */
    public static Factory<ObjectListContract.View> create(CommentSqModule module) {
        return () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
