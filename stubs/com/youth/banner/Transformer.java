// Stand-in for youth banner 1.4.x (com.youth.banner.Transformer): page animations for
// Banner.setBannerAnimation. Default is the plain ViewPager slide.
package com.youth.banner;

import android.support.v4.view.ViewPager;

public class Transformer {
    public static final ViewPager.PageTransformer Default = (page, position) -> {
    };
}
