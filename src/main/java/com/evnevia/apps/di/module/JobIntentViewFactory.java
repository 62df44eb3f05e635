/*
 * Serves the BaseContract view held by JobIntentModule as a Dagger Factory.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The returned factory hands out the view held by the JobIntentModule.
 */
public final class JobIntentViewFactory {
    /**
     * Each get() reads the view; a null view makes checkNotNull throw.
     */
    public static Factory<BaseContract.View> create(JobIntentModule module) {
        return () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
