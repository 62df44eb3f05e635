// Stand-in for LeanCloud's SDK entry point (com.avos.avoscloud.AVOSCloud): keeps the server URL and
// app keys, and runs the SDK's HTTP requests to that server (com.avos.avoscloud.server.LeanServer
// here) on a background thread, handing results to the main thread.
package com.avos.avoscloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AVOSCloud {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "AVOSCloud");
        t.setDaemon(true);
        return t;
    });
    private static Context context;
    private static String serverUrl = "http://127.0.0.1:3000/", appId = "", appKey = "";

    /** serverUrl is the base URL of the backend, e.g. http://127.0.0.1:3000/ */
    public static void initialize(Context context, String appId, String appKey, String serverUrl) {
        AVOSCloud.context = context.getApplicationContext();
        AVOSCloud.appId = appId;
        AVOSCloud.appKey = appKey;
        AVOSCloud.serverUrl = serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
        AVUser.forgetCurrentUser();
        AVInstallation.forgetCurrentInstallation();
    }

    /** The backend's base URL, ending in "/". */
    public static String getServerUrl() {
        return serverUrl;
    }

    public static String getApplicationId() {
        return appId;
    }

    public static String getClientKey() {
        return appKey;
    }

    static SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences("AVOSCloud", Context.MODE_PRIVATE);
    }

    interface Work<T> {
        T run() throws AVException;
    }

    interface Done<T> {
        void done(T result, AVException e);
    }

    /** Runs work on a background thread, then done on the main thread. */
    static <T> void inBackground(Work<T> work, Done<T> done) {
        EXECUTOR.execute(() -> {
            T result = null;
            AVException error = null;
            try {
                result = work.run();
            } catch (AVException e) {
                error = e;
            } catch (RuntimeException e) {
                error = new AVException(AVException.OTHER_CAUSE, String.valueOf(e));
            }
            T r = result;
            AVException err = error;
            onMain(() -> done.done(r, err));
        });
    }

    /** Runs work on a background thread and waits for it (no network on the caller's thread). */
    static <T> T await(Work<T> work) throws AVException {
        // The SDK's blocking calls run their request on the calling thread. This one runs it on
        // the pool and waits, so it also works when called from the main thread, where Android
        // otherwise refuses network access.
        try {
            return EXECUTOR.submit(work::run).get();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof AVException) throw (AVException) e.getCause();
            throw new AVException(AVException.OTHER_CAUSE, String.valueOf(e.getCause()));
        } catch (InterruptedException e) {
            throw new AVException(AVException.OTHER_CAUSE, String.valueOf(e));
        }
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A JSON request; body (if any) is written with Gson. */
    static JsonObject request(String method, String path, Object body, String session) throws AVException {
        byte[] bytes = body == null ? null : GSON.toJson(body).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return send(method, path, bytes, "application/json", session, null);
    }

    /** Sends one request to the server; an error reply becomes AVException(code, error). */
    static JsonObject send(String method, String path, byte[] body, String type, String session,
                           ProgressCallback progress) throws AVException {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(serverUrl + path.substring(1)).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            c.setRequestProperty("X-LC-Id", appId);
            c.setRequestProperty("X-LC-Key", appKey);
            if (session != null && !session.isEmpty()) c.setRequestProperty("X-LC-Session", session);
            if (body != null) {
                c.setRequestProperty("Content-Type", type);
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = c.getOutputStream()) {
                    for (int off = 0, last = -1; off < body.length || last < 0; ) {
                        int n = Math.min(8192, body.length - off);
                        out.write(body, off, n);
                        off += n;
                        int percent = body.length == 0 ? 100 : (int) (100L * off / body.length);
                        if (progress != null && percent != last) onMain(() -> progress.done(percent));
                        last = percent;
                    }
                }
            }
            int status = c.getResponseCode();
            InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
            String text = in == null ? "" : new String(readAll(in), java.nio.charset.StandardCharsets.UTF_8);
            JsonObject json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            if (status >= 400) {
                throw new AVException(json.has("code") ? json.get("code").getAsInt() : status,
                        json.has("error") ? json.get("error").getAsString() : "HTTP " + status);
            }
            return json;
        } catch (java.net.SocketTimeoutException e) {
            throw new AVException(AVException.TIMEOUT, String.valueOf(e));
        } catch (IOException | RuntimeException e) {
            throw new AVException(AVException.CONNECTION_FAILED, String.valueOf(e));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = input.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
