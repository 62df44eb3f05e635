/*
 * Assigns PushModel's gson and application fields on an existing instance. Each method touches
 * only one field, so the calls can run in any order.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Writes the package-visible fields directly, without null checks; a repeat call overwrites.
 */
public final class PushModelInjector
{
  public static void injectGson(PushModel model, Gson gson)
  {
    model.gson = gson;
  }

  public static void injectApplication(PushModel model, Application application)
  {
    model.application = application;
  }
}
