/*
 * Picks one cached banner at random when an instance is created, and starts a background LeanCloud
 * query that refreshes the cached banner list each time the current banner is read. A fetch
 * rewrites the list under "AD_TAG" but does not change the banner already chosen, so new results
 * reach only instances created later. showAd opens the ad screen only while the start-ad switch is
 * on.
 */
package com.evnevia.apps.application.manager;

import android.content.Context;
import android.content.Intent;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.evnevia.apps.application.config.AppSwitches;
import com.evnevia.apps.entity.banner.Banner;
import com.evnevia.apps.mvp.ui.activity.AdActivity;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告管理器
 */
public class AdManager {

    /**
     * Stays null when the cached list is empty, so callers of getCurrentBanner must handle null.
     */
    Banner currentBanner = null;

    /**
     * Read once per instance; Hawk returns the empty default list when nothing is cached yet.
     */
    List<Banner> banners = Hawk.get("AD_TAG", new ArrayList<Banner>());

    private AdManager() {
        if (banners != null && banners.size() > 0) {
            // Math.random() is in [0, 1), so the index runs from 0 to size - 1; with 3 banners,
            // 0.7 * 3 = 2.1 gives index 2.
            currentBanner = banners.get((int) (Math.random() * (banners.size())));
        }
    }

    public static AdManager create() {
        return new AdManager();
    }

    //获取leancloud的banner并存入缓存
    private void fetchBanners() {
        AVQuery<AVObject> query = new AVQuery<>("Banner");
        query.whereEqualTo("type", "main");
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    List<Banner> banners = new ArrayList<Banner>();
                    for (AVObject object : list) {
                        banners.add(new Banner(object));
                    }
                    // Replaces the whole cached list with the query results; on error the earlier
                    // cache is kept.
                    Hawk.put("AD_TAG", banners);
                } else {
                    e.printStackTrace();
                }
            }
        });
    }

    public void showAd(Context context) {
        if (AppSwitches.startAdPending) {
            context.startActivity(new Intent(context, AdActivity.class));
            Logger.d("跳转广告");
        }
    }

    public Banner getCurrentBanner() {
        // The fetch runs asynchronously and does not change the value returned here.
        fetchBanners();
        return currentBanner;
    }
}
