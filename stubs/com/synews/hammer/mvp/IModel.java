// Stand-in for the hammer MVP framework: the model role that every contract's Model extends.
package com.synews.hammer.mvp;

public interface IModel {

    void onDestroy();
}
