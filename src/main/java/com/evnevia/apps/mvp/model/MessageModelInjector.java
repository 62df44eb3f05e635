/*
 * Assigns a MessageModel's gson and application fields directly, which depends on those fields
 * being reachable from this package.
 */
package com.evnevia.apps.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MessageModelInjector
{
  public static void injectGson(MessageModel model, Gson gson)
  {
    model.gson = gson;
  }

  public static void injectApplication(MessageModel model, Application application)
  {
    model.application = application;
  }
}
