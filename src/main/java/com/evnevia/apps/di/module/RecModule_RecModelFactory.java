/*
 * Wraps RecModule's model method in a Dagger Factory for RecContract.Model, fed by a RecModel
 * provider.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.RecContract;
import com.evnevia.apps.mvp.model.RecModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the RecModel and passes it through the
 * module, with no caching at this level.
 */
public final class RecModule_RecModelFactory {
    /**
     * On each get() the provider is called and the model passes through provideRecContract. A null
     * result makes checkNotNull throw.
     */
    public static Factory<RecContract.Model> create(RecModule module, Provider<RecModel> modelProvider) {
        return () -> Preconditions.checkNotNull(module.provideRecContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
