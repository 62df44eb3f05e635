// Stand-in for the hammer MVP framework: the app-wide objects every screen's component is built from.
package com.synews.hammer.di.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.synews.hammer.data.DataManager2;
import com.synews.hammer.http.imageloader.ImageLoader2;
import com.synews.hammer.manager.DataManager;

import java.util.function.Supplier;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Built once by the Application:
 * {@code AppComponent.create(this, ErrorMessages::loadFromJson, UserManager::currentSessionToken)};
 * found again through {@code DisplayUtils.getAppComponent(context)}.
 */
public class AppComponent {
    private static AppComponent instance;

    private final Application application;
    private final Gson gson = new Gson();
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader2 imageLoader = new ImageLoader2();
    private final DataManager dataManager;
    private final DataManager2 dataManager2;

    private AppComponent(Application application, ResponseErrorListener errorListener, Supplier<String> sessionToken) {
        this.application = application;
        this.rxErrorHandler = new RxErrorHandler(errorListener);
        this.dataManager = new DataManager(application);
        this.dataManager2 = new DataManager2(application, gson, sessionToken);
    }

    /**
     * errorListener receives the body of every failed HTTP response handed to the error handler;
     * sessionToken gives the session sent as X-LC-Session with every API request (none if empty).
     */
    public static synchronized AppComponent create(Application application, ResponseErrorListener errorListener,
                                                   Supplier<String> sessionToken) {
        instance = new AppComponent(application, errorListener, sessionToken);
        return instance;
    }

    /**
     * The component created by the Application; if it made none, one without error listener or session.
     */
    public static synchronized AppComponent of(Context context) {
        if (instance == null) {
            create((Application) context.getApplicationContext(), null, null);
        }
        return instance;
    }

    public Application application() {
        return application;
    }

    public Gson gson() {
        return gson;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    public ImageLoader2 imageLoader() {
        return imageLoader;
    }

    public DataManager dataManager() {
        return dataManager;
    }

    public DataManager2 dataManager2() {
        return dataManager2;
    }
}
