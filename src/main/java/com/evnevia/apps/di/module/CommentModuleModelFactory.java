/*
 * Builds a Dagger factory that turns each CommentModel from its provider into the
 * CommentContract.Model binding, using CommentModule.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.CommentContract;
import com.evnevia.apps.mvp.model.CommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the CommentModel and passes it through the
 * module, with no caching at this level.
 */
public final class CommentModuleModelFactory {
    /**
     * The lambda captures the module and provider and reads them on every get(). A null from
     * provideCommentContract makes checkNotNull throw with the shown message, so callers never get
     * null.
     */
    public static Factory<CommentContract.Model> create(CommentModule module, Provider<CommentModel> modelProvider) {
        return () -> Preconditions.checkNotNull(module.provideCommentContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
