/*
 * Builds WareModel for the injector; the DataManager2 is passed to the constructor, and Gson and
 * Application are fetched per get() and set directly on the fields.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.synews.hammer.data.DataManager2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() of the returned factory makes a new WareModel; Gson and Application are set after the
 * constructor.
 */
public final class WareModelFactory {
    public static Factory<WareModel> create(Provider<DataManager2> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return () -> {
            WareModel model = new WareModel(managerProvider.get());
            // The WareModel constructor cannot rely on gson or application, because both are
            // assigned only after it returns.
            model.gson = gsonProvider.get();
            model.application = applicationProvider.get();
            return model;
        };
    }
}
