/*
 * Serves the PushContract view held by PushModule, not its model, as a Dagger Factory.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.PushContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The returned factory hands out the view held by the PushModule.
 */
public final class PushModule_PushContractFactory {
    /**
     * Each get() reads the view; a null view makes checkNotNull throw.
     */
    public static Factory<PushContract.View> create(PushModule module) {
        return () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
