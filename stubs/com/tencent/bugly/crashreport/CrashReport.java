// Stand-in for Tencent Bugly (com.tencent.bugly.crashreport.CrashReport): only its UserStrategy is used.
package com.tencent.bugly.crashreport;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

public class CrashReport {

    public static class UserStrategy extends BuglyStrategy {
        public UserStrategy(Context context) {
        }
    }
}
