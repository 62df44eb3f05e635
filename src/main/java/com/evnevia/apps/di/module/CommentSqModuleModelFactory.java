/*
 * Adapts CommentSqModule's model method into a Dagger Factory, so the graph can supply
 * ObjectListContract.Model from whatever the CommentSqModel provider yields.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.model.CommentSqModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the CommentSqModel and passes it through the
 * module, with no caching at this level.
 */
public final class CommentSqModuleModelFactory {
    /**
     * Nothing runs until get(). Each call then fetches a new provider value, and a null result
     * makes checkNotNull throw with the given message.
     */
    public static Factory<ObjectListContract.Model> create(CommentSqModule module, Provider<CommentSqModel> modelProvider) {
        return () -> Preconditions.checkNotNull(module.provideCommentSqContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
