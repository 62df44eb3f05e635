/*
 * Wraps JobIntentModule's model method in a Dagger Factory for BaseContract.Model, drawing
 * JobIntentModel from a provider.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.JobIntentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the JobIntentModel and passes it through the
 * module, with no caching at this level.
 */
public final class JobIntentProvideModelFactory {
    /**
     * On each get() the provider is called and the module passes the model through. If the result
     * is null, checkNotNull throws.
     */
    public static Factory<BaseContract.Model> create(JobIntentModule module, Provider<JobIntentModel> modelProvider) {
        return () -> Preconditions.checkNotNull(module.provideJobIntentContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
