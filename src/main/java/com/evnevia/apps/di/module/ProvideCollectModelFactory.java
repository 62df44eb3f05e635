/*
 * Supplies JobCollectContract.Model to Dagger by routing each CollectModel from its provider
 * through CollectModule.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.JobCollectContract;
import com.evnevia.apps.mvp.model.CollectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the CollectModel and passes it through the
 * module, with no caching at this level.
 */
public final class ProvideCollectModelFactory {
    /**
     * The provider and module are captured here, not called. Each get() fetches a model, converts
     * it via provideCollectContract and throws on a null result.
     */
    public static Factory<JobCollectContract.Model> create(CollectModule module, Provider<CollectModel> modelProvider) {
        return () -> Preconditions.checkNotNull(module.provideCollectContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
