/*
 * Wraps ChangeModule's model method in a Dagger Factory for BaseContract.Model, sourced from a
 * ChangeModel provider.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.ChangeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the ChangeModel and passes it through the
 * module, with no caching at this level.
 */
public final class ProvideChangeModelFactory {
    /**
     * On every get() the provider is called first, then provideChangeContract. If that returns
     * null, checkNotNull throws.
     */
    public static Factory<BaseContract.Model> create(ChangeModule module, Provider<ChangeModel> modelProvider) {
        return () -> Preconditions.checkNotNull(module.provideChangeContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
