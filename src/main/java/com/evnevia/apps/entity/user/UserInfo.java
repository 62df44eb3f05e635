/*
 * Holds a user's profile copied from an AVObject, keeping integral as text rather than a number.
 */
package com.evnevia.apps.entity.user;

import com.avos.avoscloud.AVObject;
import com.evnevia.apps.entity.common.Img;
import com.evnevia.apps.entity.job.BaseEntity;

import lombok.Data;

@Data
public class UserInfo extends BaseEntity {
    String nickname;
    Img icon;
    String introduction;
    String balance;
    String integral;
    String resumeId;
    String userId;

    public UserInfo() {

    }

    /**
     * Sets only the profile columns and the icon. userId, the object id and the timestamps are
     * left unset by this constructor.
     */
    public UserInfo(AVObject avObject) {
        this.nickname = avObject.getString("nickname");
        this.introduction = avObject.getString("introduction");
        this.balance = avObject.getString("balance");
        this.integral = avObject.getString("integral");
        this.resumeId = avObject.getString("resumeId");
        this.icon = new Img(avObject.getAVFile("icon"));
    }
}
