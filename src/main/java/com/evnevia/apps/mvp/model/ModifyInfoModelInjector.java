/*
 * Sets a ModifyInfoModel's gson and application fields by plain assignment, which works only from
 * within this package.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ModifyInfoModelInjector
{
  public static void injectGson(ModifyInfoModel model, Gson gson)
  {
    model.gson = gson;
  }

  public static void injectApplication(ModifyInfoModel model, Application application)
  {
    model.application = application;
  }
}
