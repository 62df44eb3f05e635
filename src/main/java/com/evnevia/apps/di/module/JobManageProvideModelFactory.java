/*
 * Gives Dagger a Factory for ObjectListContract.Model that draws JobManageModel from its provider
 * and routes it through JobManageModule.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.model.JobManageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the JobManageModel and passes it through the
 * module, with no caching at this level.
 */
public final class JobManageProvideModelFactory {
    /**
     * No model is fetched at create time. Each get() asks the provider, converts the model via
     * provideJobManageContract and throws from checkNotNull on null.
     */
    public static Factory<ObjectListContract.Model> create(JobManageModule module, Provider<JobManageModel> modelProvider) {
        return () -> Preconditions.checkNotNull(module.provideJobManageContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
