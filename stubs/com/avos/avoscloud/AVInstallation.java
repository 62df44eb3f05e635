// Stand-in for LeanCloud's AVInstallation: this device's installation, with an id made once and
// kept in SharedPreferences; saving registers it on the server. Nothing sends pushes here.
package com.avos.avoscloud;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AVInstallation extends AVObject {
    private static AVInstallation current;

    public AVInstallation() {
        super("_Installation");
    }

    public static AVInstallation getCurrentInstallation() {
        if (current == null) {
            SharedPreferences prefs = AVOSCloud.prefs();
            String id = prefs == null ? null : prefs.getString("installationId", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                if (prefs != null) prefs.edit().putString("installationId", id).apply();
            }
            current = new AVInstallation();
            current.put("installationId", id);
            current.put("deviceType", "android");
        }
        return current;
    }

    static void forgetCurrentInstallation() {
        current = null;
    }

    public String getInstallationId() {
        return getString("installationId");
    }

    /** Creates or updates the server's row for this installationId. */
    @Override
    public void saveInBackground(final SaveCallback callback) {
        final Map<String, Object> body = new HashMap<>(data);
        body.keySet().removeAll(RESERVED);
        AVOSCloud.inBackground(() -> AVOSCloud.request("POST", "/1.1/installations", body, null), (reply, e) -> {
            if (e == null) merge(reply);
            if (callback != null) callback.done(e);
        });
    }
}
