// Stand-in for the hammer MVP framework: the repository that hands models their Retrofit
// services (on the backend server) and RxCache providers.
package com.synews.hammer.data;

import android.app.Application;
import android.text.TextUtils;

import com.avos.avoscloud.AVOSCloud;
import com.google.gson.Gson;

import java.util.function.Supplier;

import io.rx_cache2.internal.RxCache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DataManager2 {
    private final Application application;
    private final Gson gson;
    private final Supplier<String> sessionToken;
    private Retrofit retrofit;
    private RxCache rxCache;

    /**
     * sessionToken gives the signed-in user's session (null or empty when signed out).
     */
    public DataManager2(Application application, Gson gson, Supplier<String> sessionToken) {
        this.application = application;
        this.gson = gson;
        this.sessionToken = sessionToken;
    }

    /**
     * Retrofit is built on the first call, on the SDK's server setting (AVOSCloud.getServerUrl()).
     */
    public synchronized <T> T obtainApiService(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder()
                        .header("X-LC-Id", AVOSCloud.getApplicationId())
                        .header("X-LC-Key", AVOSCloud.getClientKey())
                        .header("Content-Type", "application/json");
                String session = sessionToken == null ? null : sessionToken.get();
                if (!TextUtils.isEmpty(session)) {
                    request.header("X-LC-Session", session);
                }
                return chain.proceed(request.build());
            }).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(AVOSCloud.getServerUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    public synchronized <T> T obtainCacheService(Class<T> cache) {
        if (rxCache == null) {
            rxCache = new RxCache.Builder().persistence(application.getCacheDir());
        }
        return rxCache.using(cache);
    }
}
