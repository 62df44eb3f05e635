/*
 * Maps a LeanCloud AVObject listing record onto a plain entity. It copies each stored field by
 * key, then the object's id and timestamps into the BaseEntity part, so later code can use getters
 * instead of key lookups. The no-argument constructor leaves every field unset.
 */
package com.evnevia.apps.entity.ware;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVObject;
import com.evnevia.apps.entity.common.Img;
import com.evnevia.apps.entity.job.BaseEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * <p>
 * 发布实体
 * </p>
 */
@Getter
@Setter
public class Ware extends BaseEntity implements Serializable {

    /**
     * 标题
     */
    String title;

    /**
     * 分类
     */
    String type;

    /**
     * 卖家姓名
     */
    String seller;

    /**
     * 卖家id
     */
    String sellerId;

    /**
     * 卖家电话号码
     */
    String phone;

    /**
     * 内容描述
     */
    String content;

    /**
     * 内容图片
     */
    List<Img> imgs;

    /**
     * 卖家头像
     */
    Img icon;

    /**
     * 卖家描述
     */
    String sellerDec;

    public Ware() {
    }

    public Ware(AVObject wareObject) {
        title = wareObject.getString("title");
        type = wareObject.getString("type");
        seller = wareObject.getString("seller");
        sellerId = wareObject.getString("sellerId");
        phone = wareObject.getString("phone");
        content = wareObject.getString("content");
        // The stored list is written to JSON and parsed back, which turns its elements into typed
        // Img objects instead of the raw values the AVObject holds.
        imgs = JSON.parseArray(JSON.toJSONString(wareObject.getList("imgs")), Img.class);

        // 头像
        // Wraps the stored file in an Img, so the avatar has the same type as imgs.
        this.icon = new Img(wareObject.getAVFile("icon"));

        sellerDec = wareObject.getString("sellerDec");

        // Metadata comes from the AVObject itself rather than from its stored keys.
        setCreatedAt(wareObject.getCreatedAt());
        setUpdatedAt(wareObject.getUpdatedAt());
        setObjectId(wareObject.getObjectId());
    }
}
