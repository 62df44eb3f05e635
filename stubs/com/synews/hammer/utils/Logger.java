// Stand-in for the hammer MVP framework: the app's debug log.
package com.synews.hammer.utils;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void log(String message) {
        Log.d("hammer", String.valueOf(message));
    }
}
