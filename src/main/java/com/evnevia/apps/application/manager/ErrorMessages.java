/*
 * Maps numeric server error codes to fixed Chinese messages, falling back to the caller's text for
 * codes it does not know. It also keeps one shared last error, filled from a JSON body by
 * loadFromJson and cleared by reset. getCurrentMessage translates that stored code through the
 * same table.
 */
package com.evnevia.apps.application.manager;

import com.avos.avoscloud.AVException;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ErrorMessages {
    /**
     * Starts with code 0 and a null message until loadFromJson or reset sets it; no case matches
     * 0, so getCurrentMessage then returns the stored message as it is.
     */
    private static ErrorInfo info = new ErrorInfo();

    public static String getCurrentMessage() {
        return getMessage(info.code, info.message);
    }

    public static String getMessage(int errCode, String defaultMsg) {
        // Known codes replace the default text, and any other code returns defaultMsg unchanged:
        // 210 gives the mismatch message, while 999 returns the caller's own text.
        // AVException.TIMEOUT is a constant, so it must differ from the other case values or the
        // switch does not compile.
        switch (errCode) {
            case 200:
                defaultMsg = "没有提供用户名，或者用户名为空";
                break;
            case 201:
                defaultMsg = "没有提供密码，或者密码为空";
                break;
            case 210:
                defaultMsg = "用户名和密码不匹配";
                break;
            case 211:
                defaultMsg = "用户未注册";
                break;
            case 214:
                defaultMsg = "手机号码已经被注册";
                break;
            case 401:
                defaultMsg = "未经授权的访问";
                break;
            case 403:
                defaultMsg = "没有权限";
                break;
            case AVException.TIMEOUT:
                defaultMsg = "请求超时";
                break;
            case 213:
                defaultMsg = "此手机号尚未注册";
                break;
            case 217:
                defaultMsg = "无效的用户名，不允许空白用户名";
                break;
            case 502:
                defaultMsg = "服务器维护中";
                break;
            case 304:
                defaultMsg = "数据操作错误";
                break;
            case 117:
                defaultMsg = "该用户已经注册";
                break;
            default:
                break;
        }
        return defaultMsg;
    }

    public static String getMessage(AVException e) {
        // The exception's localized text is the fallback for codes that are not listed.
        return getMessage(e.getCode(), e.getLocalizedMessage());
    }

    public static void loadFromJson(String json) {
        // Gson reads key "error" into message and "code" into code. A null result leaves the stored error
        // unchanged.
        ErrorInfo info = new Gson().fromJson(json, ErrorInfo.class);
        if (info != null) {
            // Fields are copied into the existing holder. A JSON body without "code" sets the code
            // to 0, and one without "error" sets the message to null.
            ErrorMessages.info.code = info.code;
            ErrorMessages.info.message = info.message;
        }
    }

    public static void reset() {
        // After a reset, getCurrentMessage returns this text, because code 0 has no case.
        ErrorMessages.info.message = "没有错误";
        ErrorMessages.info.code = 0;
    }

    private static class ErrorInfo {
        @SerializedName("error")
        private String message;
        @SerializedName("code")
        private int code;

        @Override
        public String toString() {
            return code + " : " + message;
        }
    }
}
