// Stand-in for me.jessyan:rxerrorhandler: hands the body of an HTTP error to the app's listener.
package me.jessyan.rxerrorhandler.handler;

import com.synews.hammer.utils.Logger;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

public class ErrorHandlerFactory {
    private final ResponseErrorListener listener;

    public ErrorHandlerFactory(ResponseErrorListener listener) {
        this.listener = listener;
    }

    /**
     * An HttpException's error body goes to the listener; any other error is only logged.
     */
    public void handleError(Throwable t) {
        Logger.log("request failed: " + t);
        // Only HTTP errors reach the listener here, and only as the body text, while the real
        // handler passes every Throwable to its listener.
        if (listener == null || !(t instanceof HttpException) || ((HttpException) t).response() == null) {
            return;
        }
        ResponseBody body = ((HttpException) t).response().errorBody();
        try {
            listener.handleResponseError(body == null ? null : body.string());
        } catch (java.io.IOException e) {
            Logger.log("error body unreadable: " + e);
        }
    }
}
