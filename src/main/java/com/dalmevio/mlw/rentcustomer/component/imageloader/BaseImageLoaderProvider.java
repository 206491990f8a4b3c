/*
 * Abstracts an image-loading backend: three entry points start a load scoped to an activity,
 * fragment or context, and three hooks act on caches or on one view's pending load.
 */
package com.dalmevio.mlw.rentcustomer.component.imageloader;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public interface BaseImageLoaderProvider {
    void loadForActivity(Activity activity, ImageLoader options);

    void loadForFragment(Fragment fragment, ImageLoader options);

    void loadForContext(Context context, ImageLoader options);

    void pauseRequests(Context context);

    void resumeRequests(Context context);

    void clearView(View view);
}
