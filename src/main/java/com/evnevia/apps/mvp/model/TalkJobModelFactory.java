/*
 * Builds TalkJobModel for the injector, reading all three providers at get() time, so create
 * itself only captures them and does no lookups.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.synews.hammer.data.DataManager2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() of the returned factory makes a new TalkJobModel; Gson and Application are set after the
 * constructor.
 */
public final class TalkJobModelFactory {
    public static Factory<TalkJobModel> create(Provider<DataManager2> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return () -> {
            TalkJobModel model = new TalkJobModel(managerProvider.get());
            // Code inside the TalkJobModel constructor finds gson and application unset, since
            // both are written only after construction.
            model.gson = gsonProvider.get();
            model.application = applicationProvider.get();
            return model;
        };
    }
}
