/*
 * Gives Dagger a Factory for PushContract.Model, built on PushModule and a PushModel provider.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.PushContract;
import com.evnevia.apps.mvp.model.PushModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the PushModel and passes it through the
 * module, with no caching at this level.
 */
public final class PushModule_PushModelFactory {
    /**
     * No model is fetched at create time. Each get() calls the provider, then providePushContract,
     * and throws via checkNotNull on null.
     */
    public static Factory<PushContract.Model> create(PushModule module, Provider<PushModel> modelProvider) {
        return () -> Preconditions.checkNotNull(module.providePushContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
