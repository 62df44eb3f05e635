/*
 * Keeps the logged-in user's job collects in memory and in a Hawk cache keyed by user id, and
 * loads them from the server only when no cache entry exists. Adding or removing a collect calls
 * the server first. The in-memory list and the cache change only on success, so both follow what
 * the server accepted. Each instance reads the cache once in its constructor, and loadCollects
 * callbacks, addCollect and removeCollect all share that list. If the instance is created while
 * logged out, cacheKey stays null and the list stays empty.
 */
package com.evnevia.apps.application.manager;

import android.content.Context;
import android.text.TextUtils;

import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.entity.BaseResponse;
import com.evnevia.apps.entity.job.BaseEntity;
import com.evnevia.apps.entity.job.JobCollect;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.utils.DisplayUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏管理
 */
public class JobCollectManager {

    public interface JobCollectCallback {
        void onLoaded(List<JobCollect> collects);
    }

    private Context context;

    /**
     * Initialized empty, so logged-out instances and the failure callback hand back an empty list
     * rather than a null field.
     */
    private List<JobCollect> collects = new ArrayList<>();

    /**
     * A per-user key, so each account has its own cached collects; null when the instance was
     * created while logged out.
     */
    private String cacheKey;

    //查找缓存的收藏

    private JobCollectManager(Context context) {
        this.context = context;
        if (UserManager.isLoggedIn()) {
            cacheKey = "COLLECT_TAG" + UserManager.getCachedUser().getObjectId();
            collects = Hawk.get(cacheKey, new ArrayList<JobCollect>());
        } else {
            Logger.d("未登录，获取收藏职位失败");
        }
    }

    public static JobCollectManager create(Context context) {
        return new JobCollectManager(context);
    }

    //从缓存中删除
    private void removeFromCache(String collectId) {
        // Removes at most the first entry with a matching id. Breaking right after remove also
        // keeps the for-each loop from going on over a changed list, which would throw
        // ConcurrentModificationException. An empty id matches nothing.
        if (collects != null) {
            for (JobCollect collect : collects) {
                if (!TextUtils.isEmpty(collectId) && collectId.equals(collect.getObjectId())) {
                    collects.remove(collect);
                    break;
                }
            }
        }
    }

    //把缓存的收藏加载到显示
    public void loadCollects(final JobCollectCallback callback) {
        // Any existing entry, even an empty list, counts as loaded, so the server is asked only
        // when the key is absent.
        if (Hawk.contains(cacheKey)) {
            callback.onLoaded(collects);
        } else {//如果没有缓存就去网络上加载,然后显示
            DisplayUtils.getAppComponent(context)
                    .dataManager2()
                    .obtainApiService(ApiService.class)
                    .getCollects(JobCollect.Query.createQueryString(), JobCollect.getOrder())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpObserver<BaseResponse<List<JobCollect>>>() {
                        @Override
                        protected void onSuccess(BaseResponse<List<JobCollect>> body) throws Exception {
                            // Cached under the per-user key so that later instances for this user
                            // skip the request.
                            Hawk.put(cacheKey, body.getResults());
                            collects = body.getResults();
                            callback.onLoaded(collects);
                        }

                        @Override
                        protected void onFailure(Throwable e, boolean isNetwork) throws Exception {
                            e.printStackTrace();
                            // The callback still fires with the list already held; nothing is
                            // cached, so the next load asks the server again.
                            callback.onLoaded(collects);
                        }
                    });
        }
    }

    //添加收藏到网络上,成功后写入缓存
    public void addCollect(final JobCollect collect) {
        // The request runs on the io scheduler and its results are handled on the main thread, so
        // the list and the cache are changed only there.
        DisplayUtils.getAppComponent(context)
                .dataManager2()
                .obtainApiService(ApiService.class)
                .postCollect(collect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity body) throws Exception {

                        // Copies the server-assigned id and timestamps onto the caller's object,
                        // so removeFromCache can later match this entry by its object id.
                        collect.setObjectId(body.getObjectId());
                        collect.setCreatedAt(body.getCreatedAt());
                        collect.setUpdatedAt(body.getUpdatedAt());
                        // The memory list and cache change only after the server accepts. On
                        // failure both stay unchanged and nothing is reported. The new collect goes
                        // first, as the list is newest first like the server's order.
                        collects.add(0, collect);
                        Hawk.put(cacheKey, collects);

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetwork) throws Exception {

                    }
                });
    }

    //从网络上根据id删除被收藏的职位
    public void removeCollect(final String collectId) {
        DisplayUtils.getAppComponent(context)
                .dataManager2()
                .obtainApiService(ApiService.class)
                .deleteCollect(collectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        // The in-memory list is edited first, and then the whole list is written
                        // back under the same key.
                        removeFromCache(collectId);
                        Hawk.put(cacheKey, collects);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetwork) throws Exception {

                    }
                });
    }
}
