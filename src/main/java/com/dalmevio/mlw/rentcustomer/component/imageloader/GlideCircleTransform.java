/*
 * Glide bitmap transformation that crops the centre of the source to a square and paints it as an
 * anti-aliased circle on an ARGB_8888 bitmap. It reuses a bitmap from Glide's pool when one of the
 * right size is free.
 */
package com.dalmevio.mlw.rentcustomer.component.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * glide 圆形图片transform
 */

public class GlideCircleTransform implements Transformation<Bitmap> {

    private BitmapPool bitmapPool;

    public GlideCircleTransform(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public GlideCircleTransform(BitmapPool pool) {
        this.bitmapPool = pool;
    }


    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        // The square's side is the shorter edge, and ox and oy centre it: a 200x100 source gives
        // size 100, ox 50 and oy 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int ox = (source.getWidth() - size) / 2;
        int oy = (source.getHeight() - size) / 2;
        Bitmap result = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader bitmapShader =
                new BitmapShader(source,
                        Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP);
        // Shifting the shader by the offsets moves the source's centre under the square, so in the
        // 200x100 case columns 50 to 149 are the ones painted.
        if (ox != 0 || oy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-ox, -oy);
            bitmapShader.setLocalMatrix(matrix);
        }
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        // The circle is centred in the square with a radius of half its side. outWidth and
        // outHeight are not used, so the output size follows the source's shorter edge.
        float v = size / 2F;
        canvas.drawCircle(v, v, v, paint);
        return BitmapResource.obtain(result, bitmapPool);
    }

    @Override
    public String getId() {
        return "CropCircleTransformation()";
    }
}
