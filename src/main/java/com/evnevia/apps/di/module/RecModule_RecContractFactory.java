/*
 * Serves the RecContract view held by RecModule, not its model, as a Dagger Factory.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.RecContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The returned factory hands out the view held by the RecModule.
 */
public final class RecModule_RecContractFactory {
    /**
     * Each get() reads the view; a null one makes checkNotNull throw.
     */
    public static Factory<RecContract.View> create(RecModule module) {
        return () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
