/*
 * One entry in an image-picking list, served to a multi-type adapter. An empty or null URL
 * produces type 1; any other URL produces type 0 with the URL stored. The Img factory also copies
 * the file's objectId and its key as the name.
 */
package com.evnevia.apps.entity.community;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnevia.apps.entity.common.Img;

import lombok.Data;

@Data
public class PushImg implements MultiItemEntity {
    String url;
    int type = 0;
    String name;
    String objectId;


    private PushImg(String url) {
        // TextUtils.isEmpty is true for null or "", so both cases give type 1 and leave url null.
        if (TextUtils.isEmpty(url)) {
            setType(1);
        } else {
            setUrl(url);
        }
    }

    @Override
    public int getItemType() {
        // The adapter picks the view for this entry from type, 0 or 1.
        return type;
    }

    public static PushImg createPushImg(String url) {
        return new PushImg(url);
    }

    /**
     * img must be non-null; its key becomes the name and its url sets the type.
     */
    public static PushImg createPushImg(String url, Img img) {
        // img is dereferenced directly, so a null Img throws here.
        PushImg pushImg = new PushImg(img.getUrl());
        pushImg.setObjectId(img.getObjectId());
        pushImg.setName(img.getKey());
        return pushImg;
    }
}
