/*
 * Turns CommunityModule's model method into a Dagger Factory for BaseContract.Model, fed by a
 * CommunityModel provider.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.CommunityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the CommunityModel and passes it through the
 * module, with no caching at this level.
 */
public final class CommunityModuleModelFactory {
    /**
     * Each get() calls modelProvider.get() first and hands the result to provideCommunityContract.
     * If that yields null, checkNotNull throws.
     */
    public static Factory<BaseContract.Model> create(CommunityModule module, Provider<CommunityModel> modelProvider) {
        return () -> Preconditions.checkNotNull(module.provideCommunityContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
