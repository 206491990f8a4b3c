/*
 * Immutable set of options for one image load, filled through the nested Builder. The Glide
 * provider reads it, mapping the cache-strategy and priority codes, picking a transformation from
 * radius and circle, and loading into the image view.
 */
package com.dalmevio.mlw.rentcustomer.component.imageloader;

import android.widget.ImageView;

import com.jinxuan.rentcustomer.R;

public class ImageLoader {

    private String url;
    private int placeholderResId;
    private int errorResId;
    private ImageView imageView;
    /**
     * A code from 0 to 3 that GlideImageLoaderProvider interprets. The builder has no setter for
     * it, so built options always carry 0.
     */
    private int cacheStrategy;
    private ImageLoadingListener listener;
    /**
     * 50 maps to low priority and 100 to high; other values are treated as low.
     */
    private int priority;
    /**
     * Corner radius in dp; only values above zero round the corners, and circle overrides it.
     */
    private int radius;
    private boolean circle;

    public int getErrorResId() {
        return errorResId;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageLoadingListener getListener() {
        return listener;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getPriority() {
        return priority;
    }

    public int getRadius() {
        return radius;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCircle() {
        return circle;
    }

    /**
     * Private, so options come only from Builder.build, which copies every builder field once.
     */
    private ImageLoader(Builder builder) {
        super();
        this.url = builder.url;
        this.placeholderResId = builder.placeholderResId;
        this.errorResId = builder.errorResId;
        this.imageView = builder.imageView;
        this.cacheStrategy = builder.cacheStrategy;
        this.listener = builder.listener;
        this.priority = builder.priority;
        this.radius = builder.radius;
        this.circle = builder.circle;

    }

    /**
     * Defaults: empty url, default_img placeholder, error resource 0, no view or listener,
     * priority 50, cache code 0, and no rounding or circle.
     */
    public static class Builder {

        private String url = "";
        private int placeholderResId = R.drawable.default_img;
        private int errorResId;
        private ImageView imageView = null;
        private int priority = 50;
        private int cacheStrategy = 0;
        private ImageLoadingListener listener = null;
        private int radius = 0;
        private boolean circle = false;


        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPlaceholderResId(int placeholderResId) {
            this.placeholderResId = placeholderResId;
            return this;
        }

        public Builder setErrorResId(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setListener(ImageLoadingListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        /**
         * Once enabled, circle cannot be switched off on the same builder.
         */
        public Builder enableCircle() {
            this.circle = true;
            return this;
        }

        /**
         * Each call makes a new options object, so later setter calls do not affect objects
         * already built.
         */
        public ImageLoader build() {
            return new ImageLoader(this);
        }

    }
}
