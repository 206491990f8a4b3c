/*
 * Glide implementation of the provider contract. Each load method picks a Glide request manager
 * bound to the activity, fragment or context and hands it, with the options, to applyImageOptions.
 * That method turns the option integers into Glide cache and priority settings, picks a round,
 * circle or no-op transformation, wires the listener and starts loading into the options' image
 * view. The remaining three methods act directly on the global Glide instance or on a view.
 */
package com.dalmevio.mlw.rentcustomer.component.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideImageLoaderProvider implements BaseImageLoaderProvider {
    @Override
    public void loadForActivity(Activity activity, ImageLoader options) {
        RequestManager manager = activityRequestManager(activity);
        applyImageOptions(manager, options);
    }

    @Override
    public void loadForFragment(Fragment fragment, ImageLoader options) {
        RequestManager manager = fragmentRequestManager(fragment);
        applyImageOptions(manager, options);
    }

    @Override
    public void loadForContext(Context context, ImageLoader options) {
        RequestManager manager = contextRequestManager(context);
        applyImageOptions(manager, options);
    }

    @Override
    public void pauseRequests(Context context) {
        // Empties Glide's disk cache for the app; no request is paused here.
        Glide.get(context).clearDiskCache();
    }

    @Override
    public void resumeRequests(Context context) {
        // Empties Glide's in-memory cache; no request is resumed here.
        Glide.get(context).clearMemory();
    }

    @Override
    public void clearView(View view) {
        // Cancels any pending Glide load for the view and releases the resources it held.
        Glide.clear(view);
    }

    private RequestManager activityRequestManager(Activity activity) {
        return Glide.with(activity);
    }

    private RequestManager fragmentRequestManager(Fragment fragment) {
        return Glide.with(fragment);
    }

    private RequestManager contextRequestManager(Context context) {
        return Glide.with(context);
    }

    private void applyImageOptions(RequestManager manager, final ImageLoader options) {
        // The started callback fires synchronously, before the request is built, with the same url
        // and view later passed to the failure or completion callback.
        if (options.getListener() != null) {
            options.getListener().onLoadingStarted(options.getUrl(), options.getImageView());
        }
        DiskCacheStrategy strategy;
        boolean isChaceInMemory;
        // Codes 0 to 3 choose disk and memory caching: 0 means disk ALL with the memory cache, 1
        // means no disk with the memory cache, 2 means disk ALL skipping memory, and 3 means
        // neither. Any other code acts like 0. The flag goes to skipMemoryCache, so true bypasses
        // memory.
        switch (options.getCacheStrategy()) {
            case 0:
                strategy = DiskCacheStrategy.ALL;
                isChaceInMemory = false;
                break;
            case 1:
                strategy = DiskCacheStrategy.NONE;
                isChaceInMemory = false;
                break;
            case 2:
                strategy = DiskCacheStrategy.ALL;
                isChaceInMemory = true;
                break;
            case 3:
                strategy = DiskCacheStrategy.NONE;
                isChaceInMemory = true;
                break;
            default:
                strategy = DiskCacheStrategy.ALL;
                isChaceInMemory = false;
                break;
        }
        Priority priority;
        // Only 100 yields HIGH; 50 (the builder default) and every other value yield LOW.
        switch (options.getPriority()) {
            case 50:
                priority = Priority.LOW;
                break;
            case 100:
                priority = Priority.HIGH;
                break;
            default:
                priority = Priority.LOW;
                break;
        }
        // The identity transformation is used unless a radius or a circle is requested. Circle is
        // checked last, so it wins when both are set. Both branches read the image view's context,
        // so a view must be set.
        Transformation transformation = UnitTransformation.get();
        if (options.getRadius() > 0) {
            transformation = new GlideRoundTransform(options.getImageView().getContext(), options.getRadius());
        }
        if (options.isCircle()) {
            transformation = new GlideCircleTransform(options.getImageView().getContext());
        }
        // The placeholder resource doubles as the fallback Glide shows when the url is null; the
        // builder's url defaults to an empty string, not null.
        BitmapRequestBuilder<String, Bitmap> bitmapRequestBuilder = manager.load(options.getUrl()).asBitmap()
                .skipMemoryCache(isChaceInMemory)
                .priority(priority)
                .placeholder(options.getPlaceholderResId())
                .error(options.getErrorResId())
                .fallback(options.getPlaceholderResId())
                .diskCacheStrategy(strategy)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        if (options.getListener() != null) {

                            options.getListener().onLoadingFailed(options.getUrl(), options.getImageView());
                        }
                        // Returning false lets Glide go on and show the error drawable in the
                        // view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (options.getListener() != null) {
                            options.getListener().onLoadingComplete(options.getUrl(), options.getImageView(), resource);
                        }
                        // Returning false lets Glide still set the bitmap into the view after the
                        // callback.
                        return false;
                    }
                });

        // into() starts the load and replaces any earlier Glide request on the same view.
        bitmapRequestBuilder.transform(transformation).into(options.getImageView());


    }
}
