/*
 * Gives Dagger a Factory for JobDeliverContract.Model, built on DeliverModule and a DeliverModel
 * provider.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.JobDeliverContract;
import com.evnevia.apps.mvp.model.DeliverModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the DeliverModel and passes it through the
 * module, with no caching at this level.
 */
public final class DeliverModuleModelFactory {
    /**
     * Both arguments are captured here, not called. Each later get() pulls a DeliverModel, passes
     * it through the module and rejects a null result via checkNotNull.
     */
    public static Factory<JobDeliverContract.Model> create(DeliverModule module, Provider<DeliverModel> modelProvider) {
        return () -> Preconditions.checkNotNull(module.provideDeliverContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
