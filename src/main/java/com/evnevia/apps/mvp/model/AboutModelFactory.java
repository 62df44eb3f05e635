/*
 * Builds AboutModel instances for Dagger through its Factory interface. The DataManager2 goes in
 * through the constructor, and then AboutModelInjector writes Gson and Application onto the new
 * model. The providers are kept from construction and queried again on every get().
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.synews.hammer.data.DataManager2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AboutModelFactory
  implements Factory<AboutModel>
{
  private final Provider<DataManager2> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public AboutModelFactory(Provider<DataManager2> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider)
  {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AboutModel get()
  {
    // The model has to exist before the injector calls because they assign its fields. Each get()
    // creates a new AboutModel.
    AboutModel model = new AboutModel(this.managerProvider.get());
    AboutModelInjector.injectGson(model, this.gsonProvider.get());
    AboutModelInjector.injectApplication(model, this.applicationProvider.get());
    return model;
  }

  /**
   * Static entry point that only wraps the three providers; nothing is resolved until get().
   */
  public static AboutModelFactory create(Provider<DataManager2> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider)
  {
    return new AboutModelFactory(managerProvider, gsonProvider, applicationProvider);
  }
}
