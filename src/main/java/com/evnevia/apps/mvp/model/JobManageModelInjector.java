/*
 * Sets a JobManageModel's gson and application fields by plain assignment, which depends on the
 * fields being reachable from this package.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class JobManageModelInjector
{
  public static void injectGson(JobManageModel model, Gson gson)
  {
    model.gson = gson;
  }

  public static void injectApplication(JobManageModel model, Application application)
  {
    model.application = application;
  }
}
