/*
 * Serves the PushJobContract view held by PushJobModule, not its model, through a Dagger Factory.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.PushJobContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The returned factory hands out the view held by the PushJobModule.
 */
public final class PushJobModule_PushJobContractFactory {
    /**
     * Each get() reads module.getView(); a null view makes checkNotNull throw.
     */
    public static Factory<PushJobContract.View> create(PushJobModule module) {
        return () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
