/*
 * Supplies PushJobModel to Dagger. It constructs the model with a DataManager2, and
 * PushJobModelInjector then sets its Gson and Application fields. The providers captured at
 * construction are read again for every get() call.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.synews.hammer.data.DataManager2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushJobModelFactory
  implements Factory<PushJobModel>
{
  private final Provider<DataManager2> managerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public PushJobModelFactory(Provider<DataManager2> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider)
  {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushJobModel get()
  {
    // Construction has to precede injection because the injector assigns fields on this instance.
    // Each get() returns a new PushJobModel.
    PushJobModel model = new PushJobModel(this.managerProvider.get());
    PushJobModelInjector.injectGson(model, this.gsonProvider.get());
    PushJobModelInjector.injectApplication(model, this.applicationProvider.get());
    return model;
  }

  /**
   * Only stores the providers; none is resolved here.
   */
  public static PushJobModelFactory create(Provider<DataManager2> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider)
  {
    return new PushJobModelFactory(managerProvider, gsonProvider, applicationProvider);
  }
}
