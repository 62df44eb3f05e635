// Stand-in for the hammer MVP framework: what ImageLoader2 loads (an image URL) and where (an ImageView).
package com.synews.hammer.http.imageloader.glide;

import android.widget.ImageView;

public class GlideImageConfig {
    private final String url;
    private final ImageView imageView;

    private GlideImageConfig(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public GlideImageConfig build() {
            return new GlideImageConfig(this);
        }
    }
}
