/*
 * Supplies JobDetailContract.Model to Dagger by running each JobDetailsModel from its provider
 * through JobDetailsModule.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.JobDetailContract;
import com.evnevia.apps.mvp.model.JobDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the JobDetailsModel and passes it through the
 * module, with no caching at this level.
 */
public final class JobDetailsProvideModelFactory {
    /**
     * The provider and module are only captured here. Each get() fetches a model, passes it
     * through provideJobDetailsContract and lets checkNotNull throw on a null result.
     */
    public static Factory<JobDetailContract.Model> create(JobDetailsModule module, Provider<JobDetailsModel> modelProvider) {
        return () -> Preconditions.checkNotNull(module.provideJobDetailsContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
