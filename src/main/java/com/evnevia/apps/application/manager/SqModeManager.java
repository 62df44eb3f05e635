/*
 * Stores a per-user mode number in Hawk, where 1, also the default, means sq mode is on; the
 * static mode field mirrors the last value read or set.
 */
package com.evnevia.apps.application.manager;

import com.orhanobut.hawk.Hawk;

public class SqModeManager {

    public static boolean saved = false;

    /**
     * Read when the class first loads, using whichever user is current at that moment.
     */
    public static int mode = Hawk.get("SQ_MODE_TAG" + UserManager.getUserId(), 1);

    public static Boolean isSqMode() {
        // Rereads the stored value on each call and refreshes mode.
        return 1 == (mode = Hawk.get("SQ_MODE_TAG" + UserManager.getUserId(), 1));
    }

    public static void setMode(int newMode) {
        mode = newMode;
        persistMode();
    }

    public static boolean hasSqId() {
        return UserManager.getCachedUser().getSqId() != null;
    }

    private static void persistMode() {
        Hawk.put("SQ_MODE_TAG" + UserManager.getUserId(), mode);
        saved = true;
    }
}
