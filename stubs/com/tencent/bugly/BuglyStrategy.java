// Stand-in for Tencent Bugly (com.tencent.bugly.BuglyStrategy): the settings given to Bugly.init.
package com.tencent.bugly;

public class BuglyStrategy {
    private String appChannel;

    public BuglyStrategy setAppChannel(String appChannel) {
        this.appChannel = appChannel;
        return this;
    }

    public String getAppChannel() {
        return appChannel;
    }
}
