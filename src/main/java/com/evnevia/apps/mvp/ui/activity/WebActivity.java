/*
 * Shows a web page whose URL comes in the TAG_WEB intent extra. A back button finishes the
 * activity, and a more button opens a ShareDialog.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.evnevia.apps.R;
import com.evnevia.apps.di.WebComponentImpl;
import com.evnevia.apps.di.module.WebModule;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.presenter.WebPresenter;
import com.evnevia.apps.widget.ShareDialog;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;

public class WebActivity extends BaseActivity<WebPresenter> implements BaseContract.View {

@BindView(R.id.web_back)
ImageView webBack;
@BindView(R.id.web_more)
ImageView webMore;
@BindView(R.id.web)
WebView web;

@Override
public int getLayoutId(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_web;
}

@Override
public void injectComponent(@NonNull AppComponent appComponent) {
    WebComponentImpl.builder()
            .initialize(appComponent)
            .webModule(new WebModule(this))
            .build()
            .inject(this);
}

@Override
public void initViews(@Nullable Bundle savedInstanceState) {
    // Back closes the activity and does not step through the WebView's history.
    webBack.setOnClickListener(v -> goBack());

    // With a null or empty URL nothing is loaded and the more button gets no listener, so sharing
    // is offered only when a page was requested.
    String url=getIntent().getStringExtra("TAG_WEB");
    if (!TextUtils.isEmpty(url)){
        web.loadUrl(url);
        webMore.setOnClickListener(v -> {
            new ShareDialog(this).show();
        });
    }
}

@Override
public void hideLoading() {

}

@Override
public void showMessage(@NonNull String message) {
    // Each message is logged and also shown as a toast.
    Logger.log(message);
    DisplayUtils.showToast(this, message);
}

public void goBack() {
    finish();
}

}
