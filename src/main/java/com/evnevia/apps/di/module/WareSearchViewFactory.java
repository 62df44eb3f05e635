/*
 * Turns WareSearchModule.getView into a Factory. Every get returns the module's current view, or
 * throws a NullPointerException with the given message when that view is null.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.WareListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The returned factory hands out the view held by the WareSearchModule.
 */
public final class WareSearchViewFactory {
    public static Factory<WareListContract.View> create(WareSearchModule module) {
        return () -> Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
