/*
 * Wraps CollectModule.getView in a Dagger Factory for the JobCollectContract view.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.JobCollectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The returned factory hands out the view held by the CollectModule.
 */
public final class ProvideCollectViewFactory {
    /**
     * Every get() reads the module's view; if it is null, checkNotNull throws instead of returning
     * it.
     */
    public static Factory<JobCollectContract.View> create(CollectModule module) {
        return () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
