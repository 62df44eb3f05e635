/*
 * Sends a like for a record to the server as an atomic increment, and keeps a per-user Hawk list
 * of liked record ids that isLiked searches. The local list is written as soon as the request is
 * sent, without waiting for the result, so it reflects like attempts rather than confirmed likes.
 */
package com.evnevia.apps.application.manager;

import android.content.Context;

import com.evnevia.apps.application.api.ApiService;
import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.entity.job.BaseEntity;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.synews.hammer.http.HttpObserver;
import com.synews.hammer.utils.DisplayUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点赞
 */
public class RecordLikeManager {

    Context context;

    String userId;

    private RecordLikeManager(Context context) {
        this.context = context;
        // Reads the cached user once, so an instance must be created while a user is logged in,
        // and it keeps that user's id afterwards.
        this.userId = UserManager.getCachedUser().getObjectId();
    }

    public static RecordLikeManager create(Context context) {
        return new RecordLikeManager(context);
    }

    //点赞功能
    public void likeRecord(final Record record) {
        Record.LikeRecordRequest request = new Record.LikeRecordRequest();
        // The server adds one to its own count, so likes made since this record was loaded (the
        // local copy may be stale) are kept.
        Map<String, Object> increment = new HashMap<>();
        // LeanCloud's atomic-operation form, {"__op": "Increment", "amount": 1}, as the value of
        // the like field.
        increment.put("__op", "Increment");
        increment.put("amount", 1);
        request.setLike(increment);
        DisplayUtils.getAppComponent(context)
                .dataManager2()
                .obtainApiService(ApiService.class)
                .likeRecord(record.getObjectId(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<BaseEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity body) throws Exception {
                        Logger.d("点赞成功");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetwork) throws Exception {
                        Logger.d("点赞失败");
                        e.printStackTrace();
                    }
                });
        // Runs right after subscribing, not in a callback. The id is appended even if it is
        // already present, so liking the same record twice stores it twice.
        List<String> likes = Hawk.get("TAG_Like" + userId, new ArrayList<String>());
        likes.add(record.getObjectId());
        Hawk.put("TAG_Like" + userId, likes);
    }

    //判断recordId对应的说说是否喜欢，通过遍历的方式
    public boolean isLiked(String recordId) {
        if (null == recordId) {
            // A null id is rejected outright instead of simply matching nothing.
            throw new NullPointerException("recordId");
        }

        List<String> likes = Hawk.get("TAG_Like" + userId, new ArrayList<String>());
        // A linear search, so the cost grows with the number of stored likes; duplicate entries do
        // not change the result.
        for (String s : likes) {
            if (recordId.equals(s)) {
                return true;
            }
        }

        return false;
    }
}
