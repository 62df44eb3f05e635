/*
 * Assigns a JobDetailsModel's gson and application fields directly, so it relies on those fields
 * being reachable from this package.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class JobDetailsModelInjector
{
  public static void injectGson(JobDetailsModel model, Gson gson)
  {
    model.gson = gson;
  }

  public static void injectApplication(JobDetailsModel model, Application application)
  {
    model.application = application;
  }
}
