// Stand-in for the hammer MVP framework: the schedulers every request of a presenter runs on.
package com.synews.hammer.http;

import com.synews.hammer.mvp.IView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Work on the io scheduler, results on the main thread. The view is not called.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(IView view) {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
