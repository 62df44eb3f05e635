/*
 * Creates a Factory whose get pulls a WareSearchModel from the provider, routes it through
 * provideWareSearchContract and returns it as WareListContract.Model.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.WareListContract;
import com.evnevia.apps.mvp.model.WareSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the WareSearchModel and passes it through the
 * module, with no caching at this level.
 */
public final class WareSearchModuleModelFactory {
    public static Factory<WareListContract.Model> create(WareSearchModule module, Provider<WareSearchModel> modelProvider) {
        // The provider is asked again on every get. checkNotNull turns a null result from the
        // module into a NullPointerException carrying this message.
        return () -> Preconditions.checkNotNull(module.provideWareSearchContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
