/*
 * Builds a Dagger Factory that yields ObjectListContract.Model by feeding JobDeliveryTabModule the
 * models from a JobDeliveryTabModel provider.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.model.JobDeliveryTabModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the JobDeliveryTabModel and passes it through the
 * module, with no caching at this level.
 */
public final class JobDeliveryTabProvideModelFactory {
    /**
     * Nothing is fetched when create runs. On each get() the provider is asked first, the module
     * converts the result, and checkNotNull throws if it is null.
     */
    public static Factory<ObjectListContract.Model> create(JobDeliveryTabModule module, Provider<JobDeliveryTabModel> modelProvider) {
        return () -> Preconditions.checkNotNull(module.provideJobDeliveryTabContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
