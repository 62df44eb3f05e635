/*
 * Produces a new CollectModel per get, taking the manager, Gson and Application from their
 * providers in that fixed order.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.synews.hammer.data.DataManager2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() of the returned factory makes a new CollectModel; Gson and Application are set after the
 * constructor.
 */
public final class CollectModelFactory {
    public static Factory<CollectModel> create(Provider<DataManager2> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return () -> {
            // A null from any provider is passed on as is. Unlike the module factories, nothing
            // here checks the result.
            CollectModel model = new CollectModel(managerProvider.get());
            model.gson = gsonProvider.get();
            model.application = applicationProvider.get();
            return model;
        };
    }
}
