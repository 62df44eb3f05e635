/*
 * Banner model built one of three ways: read from a backend AVObject, given all fields directly,
 * or through the ad and default-job factories. The factories fill only the title, an Img holding
 * just a URL, and optionally the link.
 */
package com.evnevia.apps.entity.banner;

import com.avos.avoscloud.AVObject;
import com.evnevia.apps.entity.common.Img;
import com.evnevia.apps.entity.job.BaseEntity;

import lombok.Data;

@Data
public class Banner extends BaseEntity {
    String title;
    Img img;
    String type;
    String url;

    public Banner() {
    }

    public Banner(AVObject object) {
        this.title = object.getString("title");
        // Img's constructor accepts a null AVFile and then leaves its fields null, so a banner
        // without an image still gets a non-null but empty Img.
        this.img = new Img(object.getAVFile("img"));
        this.type = object.getString("type");
        this.url = object.getString("url");
    }


    public Banner(String title, Img img, String type, String url) {
        this.title = title;
        this.img = img;
        this.type = type;
        this.url = url;
    }


    public static Banner createAdBanner(String imgUrl) {
        Img img = new Img();
        img.setUrl(imgUrl);
        // Ad banners carry only the image URL; type and link stay null.
        return new Banner("Ad", img, null, null);
    }

    /**
     * Always uses the fixed default image; url is the link the banner opens.
     */
    public static Banner createDefaultJobBanner(String url) {
        Img img = new Img();
        img.setUrl("http://cdn.example/a5f1efa3538c244895e7.jpg");
        return new Banner("Default", img, null, url);
    }
}
