/*
 * Holds a banner type and serializes it with Gson into the JSON filter sent when querying banners
 * of that type.
 */
package com.evnevia.apps.entity.banner;

import com.google.gson.Gson;

public class BannerRequest {


    public static final String JOB = "job";
    public static final String WARE = "ware";
    public static final String COMMUNITY = "community";


    String type;

    private BannerRequest(String type) {
        this.type = type;
    }


    public static BannerRequest createQueryBannerRequest(String bannerType) {
        return new BannerRequest(bannerType);
    }

    public String getWhereJson() {
        // Gson skips the static constants and, by default, null fields, so the type job gives
        // {"type":"job"} and a null type gives {}.
        return new Gson().toJson(this);
    }
}
