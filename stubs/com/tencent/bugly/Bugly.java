// Stand-in for Tencent Bugly (com.tencent.bugly.Bugly): the crash-report service is not reachable
// here, so init only notes the app id and channel in the log; crashes keep the platform's handling.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
        Log.i("Bugly", "init " + appId + " channel " + (strategy == null ? null : strategy.getAppChannel()));
    }
}
