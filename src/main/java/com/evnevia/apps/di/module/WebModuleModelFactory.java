/*
 * Returns a Factory that, on each get, fetches a WebModel from the provider and returns it through
 * WebModule.provideWebContract as BaseContract.Model.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.WebModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the WebModel and passes it through the
 * module, with no caching at this level.
 */
public final class WebModuleModelFactory {
    public static Factory<BaseContract.Model> create(WebModule module, Provider<WebModel> modelProvider) {
        // checkNotNull throws a NullPointerException with this message if the module yields null,
        // so get never returns null.
        return () -> Preconditions.checkNotNull(module.provideWebContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
