// Stand-in for the hammer MVP framework: the view role that every contract's View extends.
package com.synews.hammer.mvp;

/**
 * Hooks a presenter may call on any view. The framework itself never calls them: PushActivity
 * uses showMessage(String) as a contract callback.
 */
public interface IView {

    default void showMessage(String message) {
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }
}
