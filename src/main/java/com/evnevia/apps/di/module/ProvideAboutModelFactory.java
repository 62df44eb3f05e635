/*
 * Builds a Dagger Factory for BaseContract.Model that runs each AboutModel from its provider
 * through AboutModule.
 */
package com.evnevia.apps.di.module;

import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.model.AboutModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() of the returned factory asks the provider for the AboutModel and passes it through the
 * module, with no caching at this level.
 */
public final class ProvideAboutModelFactory {
    /**
     * Each get() fetches a model and calls provideAboutContract with it. If the module returns
     * null, checkNotNull throws.
     */
    public static Factory<BaseContract.Model> create(AboutModule module, Provider<AboutModel> modelProvider) {
        return () -> Preconditions.checkNotNull(module.provideAboutContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
