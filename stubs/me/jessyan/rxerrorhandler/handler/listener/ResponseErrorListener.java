// Stand-in for me.jessyan:rxerrorhandler: the app's listener for the body of a failed HTTP response.
package me.jessyan.rxerrorhandler.handler.listener;

public interface ResponseErrorListener {

    void handleResponseError(String errorBody);
}
