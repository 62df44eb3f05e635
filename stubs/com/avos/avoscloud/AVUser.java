// Stand-in for LeanCloud's AVUser: a _User row. The logged-in user is kept in SharedPreferences, so
// it survives a restart of the app; saves of a user are sent with that user's own session token.
package com.avos.avoscloud;

import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class AVUser extends AVObject {
    private static AVUser currentUser;
    private static boolean loaded;

    public AVUser() {
        super("_User");
    }

    public static AVUser getCurrentUser() {
        if (!loaded) {
            SharedPreferences prefs = AVOSCloud.prefs();
            String json = prefs == null ? null : prefs.getString("currentUser", null);
            currentUser = json == null ? null : AVOSCloud.GSON.fromJson(json, AVUser.class);
            loaded = prefs != null;
        }
        return currentUser;
    }

    static void forgetCurrentUser() {
        currentUser = null;
        loaded = false;
    }

    private static void changeCurrentUser(AVUser user) {
        currentUser = user;
        loaded = true;
        SharedPreferences prefs = AVOSCloud.prefs();
        if (prefs != null) prefs.edit().putString("currentUser", user == null ? null : AVOSCloud.GSON.toJson(user)).apply();
    }

    public static void logInInBackground(String username, String password, final LogInCallback<AVUser> callback) {
        final Map<String, Object> body = new HashMap<>();
        body.put("username", username);
        body.put("password", password);
        logIn(() -> AVOSCloud.request("POST", "/1.1/login", body, null), callback);
    }

    /** Logs in as the user this session token belongs to. */
    public static void becomeWithSessionTokenInBackground(String sessionToken, final LogInCallback<AVUser> callback) {
        logIn(() -> AVOSCloud.request("GET", "/1.1/users/me", null, sessionToken), callback);
    }

    /** Runs the request in the background; the user it answers becomes the current user. */
    private static void logIn(AVOSCloud.Work<JsonObject> request, final LogInCallback<AVUser> callback) {
        AVOSCloud.inBackground(request, (reply, e) -> {
            AVUser user = null;
            if (e == null) {
                user = new AVUser();
                user.merge(reply);
                changeCurrentUser(user);
            }
            callback.done(user, e);
        });
    }

    public String getSessionToken() {
        return getString("sessionToken");
    }

    public static void logOut() {
        changeCurrentUser(null);
    }

    /** Blocking sign-up with this user's keys (username, password ...); on success it is the current user. */
    public void signUp() throws AVException {
        final Map<String, Object> body = new HashMap<>(data);
        body.keySet().removeAll(RESERVED);
        merge(AVOSCloud.await(() -> AVOSCloud.request("POST", "/1.1/users", body, null)));
        data.remove("password");
        changed.clear();
        changeCurrentUser(this);
    }

    @Override
    String session() {
        String token = getString("sessionToken");
        return token != null ? token : super.session();
    }

    @Override
    void merge(JsonElement reply) {
        super.merge(reply);
        if (this == currentUser) changeCurrentUser(this);
    }
}
