/*
 * Shows an ad image full screen for five seconds, then closes itself. The image comes from the
 * banner that AdManager currently holds; when there is none, a bundled image is shown instead.
 * Tapping a banner that has a link opens that link in WebActivity. The back key does nothing here,
 * so only the five-second timer ends the page, and AppSwitches.startAdPending is cleared once the
 * page is set up.
 */
package com.evnevia.apps.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.evnevia.apps.R;
import com.evnevia.apps.application.config.AppSwitches;
import com.evnevia.apps.application.manager.AdManager;
import com.evnevia.apps.di.AdActivityComponentImpl;
import com.evnevia.apps.di.module.AdModule;
import com.evnevia.apps.entity.banner.Banner;
import com.evnevia.apps.mvp.contract.BaseContract;
import com.evnevia.apps.mvp.presenter.AdPresenter;
import com.synews.hammer.base.BaseActivity;
import com.synews.hammer.di.component.AppComponent;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;
import com.synews.hammer.utils.DisplayUtils;
import com.synews.hammer.utils.Logger;

public class AdActivity extends BaseActivity<AdPresenter> implements BaseContract.View {


    @BindView(R.id.img)
    ImageView img;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ad;
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {
        AdActivityComponentImpl.builder()
                .initialize(appComponent)
                .adModule(new AdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger.log(message);
        DisplayUtils.showToast(this, message);
    }

    public void finishPage() {
        finish();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        // The window goes full screen before the image is loaded, so the ad never appears with the
        // status bar above it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Banner banner = AdManager.create().getCurrentBanner();
        // A null banner falls through to the bundled image, and that image gets no click listener.
        if (banner != null) {
            GlideImageLoader.with(this).load(banner.getImg().getUrl()).into(img);
            img.setOnClickListener(v -> {
                // A banner whose URL is empty or null still shows, but tapping it does nothing.
                if (!TextUtils.isEmpty(banner.getUrl())) {
                    Intent intent = new Intent(AdActivity.this, WebActivity.class);
                    intent.putExtra("TAG_WEB", banner.getUrl());

                    startActivity(intent);
                }
            });
        } else {
            GlideImageLoader.with(this).load(R.mipmap.add).into(img);
        }

        // The flag is cleared as soon as the ad page is set up, before the timer starts.
        AppSwitches.startAdPending = false;
        // The Handler is bound to the thread that runs initViews. The delayed task keeps a
        // reference to this activity until it runs 5000 ms later, and nothing here removes it.
        new Handler().postDelayed(() -> finishPage(), 5000);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Leaving out the super call is what stops the default finish().
     */
    @Override
    public void onBackPressed() {
        // 广告展示期间屏蔽返回键
    }
}
