/*
 * Holds one user message read from an AVObject: a numeric category, display text, owning user id
 * and icon URL, plus the object id and timestamps kept by the base entity, with Lombok generating
 * the accessors.
 */
package com.evnevia.apps.entity.user;

import com.avos.avoscloud.AVObject;
import com.evnevia.apps.entity.job.BaseEntity;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Message extends BaseEntity {
    String title;
    String alert;
    String content;
    String userId;
    String iconUrl;
    @Getter
    final String action = "com.evnevia.MESSAGE";
    /**
     * Values used for type: admin, record and job messages.
     */
    public static final int TYPE_ADMIN = 0;
    public static final int TYPE_RECORD = 1;
    public static final int TYPE_JOB = 2;
    int type;


    public Message() {

    }

    public Message(AVObject avObject) {
        this.type = avObject.getInt("type");
        this.content = avObject.getString("content");
        this.title = avObject.getString("title");
        this.alert = avObject.getString("alert");
        this.userId = avObject.getString("userId");
        this.iconUrl = avObject.getString("iconUrl");
        setCreatedAt(avObject.getCreatedAt());
        setObjectId(avObject.getObjectId());
        setUpdatedAt(avObject.getUpdatedAt());
    }
}
