/*
 * Community post model served as a multi-type list item: type picks the adapter view, and clazz
 * holds a category. The two factories set likes to zero, copy the author's id, nickname and icon
 * URL from the cached user, and attach either images or a video URL. LikeRecordRequest carries
 * only the like field for updating likes.
 */
package com.evnevia.apps.entity.community;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnevia.apps.application.manager.UserManager;
import com.evnevia.apps.entity.common.Img;
import com.evnevia.apps.entity.job.BaseEntity;
import com.evnevia.apps.entity.user.User;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class Record extends BaseEntity implements MultiItemEntity, Serializable {


    /**
     * These four values are the view types returned by getItemType.
     */
    public static final int TYPE_BASE = 1;
    public static final int TYPE_AD = 2;
    public static final int TYPE_ADMIN = 3;
    public static final int TYPE_VIDEO = 4;

    public Record() {
    }

    /** The adapter's view type is the record type. */
    @Override
    public int getItemType() {
        return type;
    }

    int type;

    //1 ,推荐 2，资讯 3，生活访谈
    int clazz;

    String userId;
    String userName;
    String userIcon;
    String content;

    public static final int CLASS_TT = 1;
    public static final int CLASS_ZX = 2;
    public static final int CLASS_SHFX = 3;

    List<Img> imgs;
    String videoUrl;
    int like;
    /**
     * With Lombok, a boolean named isTop gets the accessors isTop() and setTop().
     */
    boolean isTop;

    //广告条链接地址
    String url;

    public static Record createImgRecord(List<Img> imgs) {
        Record record = new Record();
        // A null or empty list leaves imgs null rather than setting an empty list.
        if (imgs != null && imgs.size() > 0)
            record.setImgs(imgs);
        record.setLike(0);
        record.setType(TYPE_BASE);
        // A cached user must be present; each of its fields is read without a null check.
        User user = UserManager.getCachedUser();
        // A user with no icon gives a null userIcon, not an empty string.
        record.setUserIcon(user.getIcon() == null ? null : user.getIcon().getUrl());
        record.setUserId(user.getObjectId());
        record.setUserName(user.getNickname());
        return record;
    }

    /**
     * 给后台修改点赞使用
     */
    @Data
    public static class LikeRecordRequest {
        // a count, or an op on the server's count such as {"__op":"Increment","amount":1}
        Object like;
    }

    public static Record createVideoRecord(String url) {
        Record record = new Record();
        record.setVideoUrl(url);
        record.setLike(0);
        // Video records use TYPE_VIDEO, so the adapter shows them with the video view, and imgs
        // stays null.
        record.setType(TYPE_VIDEO);
        User user = UserManager.getCachedUser();
        record.setUserIcon(user.getIcon() == null ? null : user.getIcon().getUrl());
        record.setUserId(user.getObjectId());
        record.setUserName(user.getNickname());
        return record;
    }

}
