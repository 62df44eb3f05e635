// Stand-in for the hammer MVP framework: the app-wide image loader (hands on to Glide).
package com.synews.hammer.http.imageloader;

import android.content.Context;

import com.synews.hammer.http.imageloader.glide.GlideImageConfig;
import com.synews.hammer.http.imageloader.glide.GlideImageLoader;

public class ImageLoader2 {

    public void loadImage(Context context, GlideImageConfig config) {
        GlideImageLoader.with(context).load(config.getUrl()).into(config.getImageView());
    }
}
