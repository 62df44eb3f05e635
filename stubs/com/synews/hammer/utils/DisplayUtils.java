// Stand-in for the hammer MVP framework: display helpers (toast, dip conversion, starting
// screens) and the lookup of the app's AppComponent.
package com.synews.hammer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.synews.hammer.di.component.AppComponent;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static AppComponent getAppComponent(Context context) {
        return AppComponent.of(context);
    }

    /**
     * A null or empty message shows nothing.
     */
    public static void showToast(Context context, String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
