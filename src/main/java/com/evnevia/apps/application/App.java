/*
 * Initializes the process-wide services once, before any screen runs: Hawk storage without
 * encryption, Android logging, the backend SDK pointed at a configurable server, and the
 * framework's AppComponent. AppComponent is created last and receives two callbacks. One turns
 * failed responses into error messages and the other supplies the session token, so every
 * component built on it shares those hooks.
 */
package com.evnevia.apps.application;

import android.app.Application;

import com.avos.avoscloud.AVOSCloud;
import com.evnevia.apps.application.manager.ErrorMessages;
import com.evnevia.apps.application.manager.UserManager;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.synews.hammer.di.component.AppComponent;

/**
 * The application: sets up Hawk, Logger, the backend SDK and the framework's AppComponent before
 * any screen or manager runs.
 */
public class App extends Application {
    /**
     * The backend's base URL: the LeanCloud-style server on this machine
     * (com.avos.avoscloud.server.LeanServer). -Dlean.server.url=... overrides it.
     */
    public static final String SERVER_URL_PROPERTY = "lean.server.url";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:3000/";

    @Override
    public void onCreate() {
        super.onCreate();
        // Hawk's default encryption needs native code that is not here.
        Hawk.init(this).setEncryption(new NoEncryption()).build();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // The server URL is read from a JVM system property at startup, and DEFAULT_SERVER_URL is
        // used when the property is unset.
        AVOSCloud.initialize(this, "YOUR_APP_ID", "YOUR_APP_KEY",
                System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL));
        // Failed HTTP responses hand their {"code","error"} body to ErrorMessages; API requests
        // carry the stored user's session.
        AppComponent.create(this, ErrorMessages::loadFromJson, UserManager::currentSessionToken);
    }
}
