// Stand-in for the hammer MVP framework: puts the presenter built by a component into its view.
package com.synews.hammer.base;

import com.synews.hammer.mvp.BasePresenter;

public final class PresenterInjector {

    private PresenterInjector() {
    }

    public static <P extends BasePresenter<?, ?>> void injectPresenter(BaseActivity<P> activity, P presenter) {
        activity.mPresenter = presenter;
    }

    public static <P extends BasePresenter<?, ?>> void injectPresenter(BaseFragment<P> fragment, P presenter) {
        fragment.mPresenter = presenter;
    }
}
