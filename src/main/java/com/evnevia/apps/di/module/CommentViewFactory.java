/*
 * Exposes the CommentContract view stored in CommentModule through a Dagger Factory.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.CommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The returned factory hands out the view held by the CommentModule.
 */
public final class CommentViewFactory {
    /**
     * Each get() reads the view from the module; a null view makes checkNotNull throw.
     */
    public static Factory<CommentContract.View> create(CommentModule module) {
        return () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
