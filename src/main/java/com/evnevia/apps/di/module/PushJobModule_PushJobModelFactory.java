/*
 * Builds a Dagger Factory for PushJobContract.Model that runs each PushJobModel from its provider
 * through PushJobModule.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.PushJobContract;
import com.evnevia.apps.mvp.model.PushJobModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the PushJobModel and passes it through the
 * module, with no caching at this level.
 */
public final class PushJobModule_PushJobModelFactory {
    /**
     * Each get() asks the provider and passes the model to providePushJobContract. If the result
     * is null, checkNotNull throws.
     */
    public static Factory<PushJobContract.Model> create(PushJobModule module, Provider<PushJobModel> modelProvider) {
        return () -> Preconditions.checkNotNull(module.providePushJobContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
