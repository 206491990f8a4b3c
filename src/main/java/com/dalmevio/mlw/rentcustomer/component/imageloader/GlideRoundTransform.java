/*
 * Glide bitmap transformation that clips a bitmap to a rounded rectangle with the same radius on
 * every corner, keeping the source's full size.
 */
package com.dalmevio.mlw.rentcustomer.component.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.Arrays;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Eight values, an x and a y radius for each corner, in pixels.
     */
    private final float[] corners;

    public GlideRoundTransform(Context context, int radius) {
        super(context);
        // The radius is taken as dp and scaled by the system display density: radius 8 at density
        // 2.0 gives 16 px on each corner.
        float density = Resources.getSystem().getDisplayMetrics().density;
        float scaledRadius = density * radius;
        corners = new float[]{scaledRadius, scaledRadius, scaledRadius, scaledRadius, scaledRadius, scaledRadius, scaledRadius, scaledRadius};
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the output has the input's size.
        return roundBitmap(pool, toTransform);
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap targetBitmap = pool.get(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        // Falls back to a new bitmap when the pool has none of this size and config.
        if (targetBitmap == null) {
            targetBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(targetBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        Path path = new Path();
        path.addRoundRect(rectF, corners, Path.Direction.CW);

        // 先将 canvas 进行裁剪
        canvas.clipPath(path);

        // 再绘制图片
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return targetBitmap;
    }

    @Override
    public String getId() {
        // The id includes the scaled radii, so different radii or densities give distinct Glide
        // cache keys.
        return GlideRoundTransform.class.getName() + Arrays.toString(corners);
    }

}
