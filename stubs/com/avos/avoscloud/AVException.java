// Stand-in for LeanCloud's AVException: a checked exception carrying the server's error code and text.
package com.avos.avoscloud;

public class AVException extends Exception {
    public static final int OTHER_CAUSE = -1;
    public static final int CONNECTION_FAILED = 100;
    public static final int MISSING_OBJECT_ID = 104;
    public static final int TIMEOUT = 124;

    private final int code;

    public AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
