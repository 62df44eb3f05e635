/*
 * Holds one comment on a ware record, filled field by field from an AVObject, and offers a nested
 * Query that turns a ware id into a JSON filter string.
 */
package com.evnevia.apps.entity.ware;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.google.gson.Gson;
import com.evnevia.apps.entity.job.BaseEntity;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * <p>
 * 评论
 * </p>
 */

@Getter
@Setter
public class WareComment extends BaseEntity {

    /**
     * 用户名称
     */
    String username;

    /**
     * 评论内容
     */
    String content;

    /**
     * ware记录的id
     */
    String wareId;

    /**
     * 用户id
     */
    String userId;

    /**
     * 回复的内容
     */
    String reply;

    /**
     * 用户头像
     */
    AVFile icon;

    public WareComment() {
    }

    public WareComment(AVObject avObject) {

        username = avObject.getString("username");
        content = avObject.getString("content");
        wareId = avObject.getString("wareId");
        userId = avObject.getString("userId");
        reply = avObject.getString("reply");
        // Unlike Ware, the avatar is kept as the raw AVFile and not wrapped.
        icon = avObject.getAVFile("icon");

        setCreatedAt(avObject.getCreatedAt());
        setUpdatedAt(avObject.getUpdatedAt());
        setObjectId(avObject.getObjectId());
    }


    @Data
    public static class Query {

        String wareId;

        /**
         * Gson writes the single field, so an id of abc gives {"wareId":"abc"}.
         */
        public static String createQueryString(String wareId) {
            return new Gson().toJson(new Query(wareId));
        }

        /**
         * Private, so createQueryString is the only way to build a Query.
         */
        private Query(String wareId) {
            this.wareId = wareId;
        }

    }
}
