/*
 * Supplies PushWareContract.Model to Dagger by routing each PushWareModel from its provider
 * through PushWareModule.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.PushWareContract;
import com.evnevia.apps.mvp.model.PushWareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the PushWareModel and passes it through the
 * module, with no caching at this level.
 */
public final class PushWareModule_PushWareModelFactory {
    /**
     * The module and provider are only captured here. Each get() fetches a model, converts it via
     * providePushWareContract and throws from checkNotNull if the result is null.
     */
    public static Factory<PushWareContract.Model> create(PushWareModule module, Provider<PushWareModel> modelProvider) {
        return () -> Preconditions.checkNotNull(module.providePushWareContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
