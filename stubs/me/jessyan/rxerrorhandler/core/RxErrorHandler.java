// Stand-in for me.jessyan:rxerrorhandler: the app-wide error handler handed to presenters.
package me.jessyan.rxerrorhandler.core;

import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Unlike the library, which builds this through a builder, it is built here from the listener
 * alone.
 */
public class RxErrorHandler {
    private final ErrorHandlerFactory handlerFactory;

    public RxErrorHandler(ResponseErrorListener listener) {
        this.handlerFactory = new ErrorHandlerFactory(listener);
    }

    public ErrorHandlerFactory getHandlerFactory() {
        return handlerFactory;
    }
}
