/*
 * Keeps the logged-in user's job deliveries in memory and in a per-user Hawk cache, and fetches
 * them newest first from the server only when the cache key is missing. A new delivery is posted
 * to the server. Once the server accepts it, the delivery gets the server's id and timestamps and
 * is added to both the list and the cache. Nothing is written locally when a post fails.
 */
package com.evnevia.apps.application.manager;

import android.content.Context;

import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.job.BaseEntity;
import com.evnevia.apps.entity.job.JobDeliver;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.utils.DisplayUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class JobDeliverManager {

    public interface JobDeliverCallback {
        void onLoaded(List<JobDeliver> delivers);
    }

    private Context context;

    //投递缓存的key
    private String cacheKey;

    /**
     * Initialized empty, so logged-out instances and the failure callback hand back an empty list.
     */
    private List<JobDeliver> delivers = new ArrayList<>();

    private JobDeliverManager(Context context) {
        this.context = context;
        if (UserManager.isLoggedIn()) {
            // The key carries the user's object id, so each account has its own cache entry; while
            // logged out the key stays null and the list stays empty.
            cacheKey = "DELIVER_TAG" + UserManager.getCachedUser().getObjectId();
            delivers = Hawk.get(cacheKey, new ArrayList<JobDeliver>());
        } else {
            Logger.d("未登录，获取投递职位失败");
        }
    }

    public static JobDeliverManager create(Context context) {
        return new JobDeliverManager(context);
    }

    //显示缓存里的数据到页面上
    public void loadDelivers(final JobDeliverCallback callback) {
        // Any existing entry, even an empty list, is used as it is, so the server is queried only
        // when the key is absent.
        if (Hawk.contains(cacheKey)) {
            callback.onLoaded(delivers);
        } else {//如果没找到缓存，就去服务端拿投递的过来
            // The minus prefix on createdAt asks the server for descending order, newest first.
            DisplayUtils.getAppComponent(context)
                    .dataManager2()
                    .obtainApiService(ApiService.class)
                    .getDelivers(JobDeliver.Query.createQueryString(), "-createdAt")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<BaseResponse<List<JobDeliver>>>() {
                        @Override
                        protected void onSuccess(BaseResponse<List<JobDeliver>> body) throws Exception {
                            // Cached under the per-user key so that later instances for this user
                            // skip this request.
                            Hawk.put(cacheKey, body.getResults());
                            delivers = body.getResults();
                            callback.onLoaded(delivers);
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetwork) throws Exception {
                            // Nothing is cached, so the next load asks the server again.
                            callback.onLoaded(delivers);
                        }
                    });
        }
    }

    //将职位投递添加到网络上
    public void addDeliver(final JobDeliver deliver) {
        DisplayUtils.getAppComponent(context)
                .dataManager2()
                .obtainApiService(ApiService.class)
                .postDeliver(deliver)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity body) throws Exception {
                        // Copies the server-assigned id and timestamps onto the caller's object,
                        // so the cached copy carries the server record's identity.
                        deliver.setObjectId(body.getObjectId());
                        deliver.setCreatedAt(body.getCreatedAt());
                        deliver.setUpdatedAt(body.getUpdatedAt());
                        // Put first, so a new delivery sits before the newest-first items loaded
                        // from the server.
                        delivers.add(0, deliver);
                        Hawk.put(cacheKey, delivers);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetwork) throws Exception {
                        // On failure the list and the cache are left as they were.
                        e.printStackTrace();
                    }
                });
    }
}
