/*
 * Callbacks that GlideImageLoaderProvider fires for a load: started before the request, then
 * either failed or complete with the bitmap.
 */
package com.dalmevio.mlw.rentcustomer.component.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageLoadingListener {

    void onLoadingStarted(String imageUri, ImageView view);

    void onLoadingFailed(String imageUri, ImageView view);

    void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage);
}
