package com.dalmevio.mlw.rentcustomer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decoding and sizing of photos before they are shown.
 */
public class BitmapUtils {
    /**
     * Longest side a full-size camera photo is brought down to.
     */
    private static final int MAX_PHOTO_SIDE = 1920;
    /**
     * Longest side a view is given to draw (larger bitmaps exceed the canvas limit).
     */
    private static final int MAX_DISPLAY_SIDE = 4096;

    /**
     * Decodes the file at a power-of-two sample size so it is not much larger than reqWidth x
     * reqHeight. A size of 0 or less (view not laid out yet) decodes at full size.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= reqWidth
                    && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Brings a full-size camera photo down to at most MAX_PHOTO_SIDE on its longest side.
     */
    public static Bitmap adjustBitmap(Bitmap bitmap) {
        return scaleDown(bitmap, MAX_PHOTO_SIDE);
    }

    /**
     * Brings a bitmap down to a size a view can draw.
     */
    public static Bitmap prepareForDisplay(Bitmap bitmap) {
        return scaleDown(bitmap, MAX_DISPLAY_SIDE);
    }

    /**
     * Bytes the bitmap's pixels take.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    private static Bitmap scaleDown(Bitmap bitmap, int maxSide) {
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= maxSide) {
            return bitmap;
        }
        float scale = (float) maxSide / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
