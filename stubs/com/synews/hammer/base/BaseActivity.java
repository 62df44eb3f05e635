// Stand-in for the hammer MVP framework: base of every activity of the app.
//
// Names chosen for the framework (one per role, used by every view):
//   layout   int getLayoutId(Bundle)            (fragments: View initView(LayoutInflater, ViewGroup, Bundle))
//   inject   void injectComponent(AppComponent)
//   init     void initViews(Bundle)
//   message  IView.showMessage(String); loading IView.showLoading() / IView.hideLoading()
//   fields   mPresenter in views; mModel / mView in presenters; dataManager in models
package com.synews.hammer.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.mvp.BasePresenter;
import com.synews.hammer.utils.DisplayUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * onCreate: setContentView(getLayoutId) → ButterKnife.bind → injectComponent → initViews.
 * onDestroy: unbind, then mPresenter.onDestroy().
 */
public abstract class BaseActivity<P extends BasePresenter<?, ?>> extends AppCompatActivity {
    protected P mPresenter;
    private Unbinder unbinder;

    public abstract int getLayoutId(@Nullable Bundle savedInstanceState);

    public abstract void injectComponent(@NonNull AppComponent appComponent);

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId(savedInstanceState));
        unbinder = ButterKnife.bind(this);
        injectComponent(DisplayUtils.getAppComponent(this));
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }
}
