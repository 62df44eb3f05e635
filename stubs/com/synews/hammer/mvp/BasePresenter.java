// Stand-in for the hammer MVP framework: base of every presenter, holding its model and view.
package com.synews.hammer.mvp;

public class BasePresenter<M extends IModel, V extends IView> {
    protected M mModel;
    protected V mView;

    public BasePresenter(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    /**
     * Called by BaseActivity/BaseFragment when the view goes away; tears the model down too.
     */
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mView = null;
    }
}
