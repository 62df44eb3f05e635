/*
 * Wraps DeliverModule.getView in a Dagger Factory for the JobDeliverContract view.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.JobDeliverContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The returned factory hands out the view held by the DeliverModule.
 */
public final class DeliverViewFactory {
    /**
     * Each get() reads the module's view again; a null view makes checkNotNull throw instead of
     * returning null.
     */
    public static Factory<JobDeliverContract.View> create(DeliverModule module) {
        return () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
