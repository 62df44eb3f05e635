/*
 * Serves the PushWareContract view stored in PushWareModule, not its model, through a Dagger
 * Factory.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.PushWareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The returned factory hands out the view held by the PushWareModule.
 */
public final class PushWareModule_PushWareContractFactory {
    /**
     * The view is read on every get(); a null one causes checkNotNull to throw.
     */
    public static Factory<PushWareContract.View> create(PushWareModule module) {
        return () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
