/*
 * Gives Dagger a Factory for BaseContract.Model, backed by AdModule and an AdModel provider.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.AdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the AdModel and passes it through the
 * module, with no caching at this level.
 */
public final class ProvideAdModelFactory {
    /**
     * Nothing is fetched here. Each get() calls the provider, passes the model through
     * provideAdContract and rejects null via checkNotNull.
     */
    public static Factory<BaseContract.Model> create(AdModule module, Provider<AdModel> modelProvider) {
        return () -> Preconditions.checkNotNull(module.provideAdContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
