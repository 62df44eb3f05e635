// Stand-in for Tencent Bugly's upgrade check (com.tencent.bugly.beta.Beta): there is no upgrade
// service here, so the installed version is always the latest and nothing is offered.
package com.tencent.bugly.beta;

public class Beta {

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
