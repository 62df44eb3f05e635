/*
 * Loads banner pictures for the banner widget. For a Banner item it loads the Img URL through
 * Glide, center-cropped, with R.mipmap.test as the placeholder. When the Img is null or its URL is
 * empty, it loads that same local resource instead.
 */
package com.evnevia.apps.application.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.evnevia.apps.R;
import com.evnevia.apps.entity.banner.Banner;
import com.evnevia.apps.entity.common.Img;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Items that are not Banner instances leave the ImageView unchanged.
        if(path instanceof Banner)
        {
            RequestBuilder<Drawable> requestBuilder;
            Img img = ((Banner) path).getImg();
            if (img != null && !TextUtils.isEmpty(img.getUrl()))
                requestBuilder = GlideImageLoader.with(context).load(img.getUrl()).centerCrop().placeholder(R.mipmap.test);
            else
                requestBuilder = GlideImageLoader.with(context).load(R.mipmap.test).centerCrop();

            requestBuilder.into(imageView);
        }
    }
}
