// Stand-in for the hammer MVP framework: the observer of an HTTP request's result.
package com.synews.hammer.http;

import com.synews.hammer.utils.Logger;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * onStart when subscribed, onSuccess per result, onFailure(error, isNetworkError) on an error
 * (or when onSuccess throws), onFinish when the request ends either way.
 */
public abstract class HttpObserver<T> implements Observer<T> {

    protected abstract void onSuccess(T t) throws Exception;

    protected void onFailure(Throwable e, boolean isNetworkError) throws Exception {
        Logger.log("request failed: " + e);
    }

    protected void onStart() throws Exception {
    }

    protected void onFinish() throws Exception {
    }

    @Override
    public void onSubscribe(Disposable d) {
        try {
            onStart();
        } catch (Exception e) {
            fail(e);
        }
    }

    @Override
    public void onNext(T t) {
        try {
            onSuccess(t);
        } catch (Exception e) {
            fail(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        fail(e);
        finish();
    }

    @Override
    public void onComplete() {
        finish();
    }

    private void finish() {
        try {
            onFinish();
        } catch (Exception e) {
            Logger.log("onFinish failed: " + e);
        }
    }

    private void fail(Throwable e) {
        try {
            onFailure(e, e instanceof IOException);
        } catch (Exception ex) {
            Logger.log("onFailure failed: " + ex);
        }
    }
}
