/*
 * Process-wide facade over one Glide-backed provider. Callers pass an activity, fragment or
 * context as the target together with options, or use the convenience methods that build default
 * options from a url and a view. It also reports the size of the disk cache folder that
 * SimpleGlideModule configures.
 */
package com.dalmevio.mlw.rentcustomer.component.imageloader;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dalmevio.mlw.rentcustomer.util.FileUtil;

import java.io.File;

public class ImageLoaderUtil {
    private static ImageLoaderUtil instance;

    private ImageLoaderUtil() {
    }

    private BaseImageLoaderProvider provider = new GlideImageLoaderProvider();

    /**
     * Lazy singleton created under a class lock with a second null check, so concurrent first
     * calls create one instance.
     */
    public static ImageLoaderUtil getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderUtil.class) {
                if (instance == null) {
                    instance = new ImageLoaderUtil();
                }
            }
        }
        return instance;
    }


    public void load(Object target, ImageLoader options) {
        // Activity is tested before Context because an activity is also a context. A target of any
        // other type, or null, starts no load and fires no callback.
        if (target instanceof Activity) {
            provider.loadForActivity((Activity) target, options);
        } else if (target instanceof Fragment) {
            provider.loadForFragment((Fragment) target, options);
        } else if (target instanceof Context) {
            provider.loadForContext((Context) target, options);
        }
    }

    public void pauseRequests(Context context) {
        provider.pauseRequests(context);
    }

    public void resumeRequests(Context context) {
        provider.resumeRequests(context);
    }

    public void clearView(View view) {
        provider.clearView(view);
    }

    public long getCacheSize(Context context) {
        // This folder name must match the one SimpleGlideModule gives Glide's disk cache, or the
        // size reported is for the wrong folder.
        File cacheDir = FileUtil.getCacheSubDir(context, "glide_image_cache");
        return FileUtil.getFolderSize(cacheDir);
    }



    /**
     * Uses the builder defaults, so the placeholder is default_img and the error resource stays 0.
     */
    public void loadImage(Object target, String url, ImageView img) {
        ImageLoader.Builder builder = new ImageLoader.Builder();
        builder.setUrl(url);
        builder.setImageView(img);
        this.load(target, builder.build());
    }

    public void loadImageWithPlaceholder(Object target, String url, ImageView img, int placeholderResId) {
        ImageLoader.Builder builder = new ImageLoader.Builder();
        builder.setUrl(url);
        builder.setImageView(img);
        builder.setPlaceholderResId(placeholderResId);
        this.load(target, builder.build());
    }

    public void loadImageWithError(Object target, String url, ImageView img, int errorResId) {
        ImageLoader.Builder builder = new ImageLoader.Builder();
        builder.setUrl(url);
        builder.setImageView(img);
        builder.setErrorResId(errorResId);
        this.load(target, builder.build());
    }
}
