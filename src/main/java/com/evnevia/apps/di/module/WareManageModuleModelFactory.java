/*
 * Builds a Factory that, on each get, draws a WareManageModel from the provider and passes it
 * through WareManageModule's provide method. It returns the result as ObjectListContract.Model.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.ObjectListContract;
import com.evnevia.apps.mvp.model.WareManageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the WareManageModel and passes it through the
 * module, with no caching at this level.
 */
public final class WareManageModuleModelFactory {
    public static Factory<ObjectListContract.Model> create(WareManageModule module, Provider<WareManageModel> modelProvider) {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead of returning null.
        return () -> Preconditions.checkNotNull(module.provideWareManageContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
