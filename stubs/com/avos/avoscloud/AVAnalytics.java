// Stand-in for LeanCloud's AVAnalytics: page statistics are not collected here.
package com.avos.avoscloud;

public class AVAnalytics {
    public static void onFragmentStart(String pageName) {
    }

    public static void onFragmentEnd(String pageName) {
    }
}
