// Stand-in for the hammer MVP framework: base of every fragment of the app.
//
// Names chosen for the framework (one per role, used by every view):
//   layout   View initView(LayoutInflater, ViewGroup, Bundle)   (activities: int getLayoutId(Bundle))
//   inject   void injectComponent(AppComponent)
//   init     void initViews(Bundle)
//   message  IView.showMessage(String); loading IView.showLoading() / IView.hideLoading()
//   fields   mPresenter in views; mModel / mView in presenters; dataManager in models
package com.synews.hammer.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.mvp.BasePresenter;
import com.synews.hammer.utils.DisplayUtils;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * onCreate registers with EventBus (kept only if the fragment has @Subscriber methods), onDestroy
 * unregisters. onCreateView: initView → ButterKnife.bind → injectComponent → initViews;
 * onDestroyView: unbind, then mPresenter.onDestroy().
 */
public abstract class BaseFragment<P extends BasePresenter<?, ?>> extends Fragment {
    protected P mPresenter;
    private Unbinder unbinder;

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void injectComponent(@NonNull AppComponent appComponent);

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        injectComponent(DisplayUtils.getAppComponent(getContext()));
        initViews(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
