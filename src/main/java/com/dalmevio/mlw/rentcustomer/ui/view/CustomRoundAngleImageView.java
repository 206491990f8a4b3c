/*
 * Clips an image view's drawing to a rectangle with four separately rounded corners before the
 * image itself is drawn. Radii are read once from layout attributes. onLayout caches the view
 * size, and onDraw builds the clip path from both, so nothing is clipped until the first layout
 * has run.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalmevio.mlw.rentcustomer.R;

public class CustomRoundAngleImageView extends AppCompatImageView {
    private int defaultRadius = 0;
    private int radius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;
    float viewWidth;
    float viewHeight;
    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        initAttributes(context,null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context,attrs);
    }


    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    /**
     * Reads the overall radius and the four corner radii in pixels. Any corner equal to
     * defaultRadius (0) takes the overall radius: with radius 16 and only a top-left of 8, the
     * other three corners become 16. A corner explicitly set to 0 also takes radius.
     */
    private void initAttributes(Context ctx,AttributeSet attrs){
        // Canvas.clipPath is not supported on hardware-accelerated canvases before API 18, so
        // older devices draw this view in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.ATTRS_7F0401F3);

        // attribute indices within the styleable
        radius = typedArray.getDimensionPixelOffset(2, defaultRadius);
        topLeftRadius = typedArray.getDimensionPixelOffset(1, defaultRadius);
        topRightRadius = typedArray.getDimensionPixelOffset(4, defaultRadius);
        bottomRightRadius = typedArray.getDimensionPixelOffset(3, defaultRadius);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(0, defaultRadius);
        Log.e("radius","radius --> "+radius);

        if (defaultRadius == topLeftRadius) {
            topLeftRadius = radius;
        }

        if (defaultRadius == topRightRadius) {
            topRightRadius = radius;
        }

        if (defaultRadius == bottomRightRadius) {
            bottomRightRadius = radius;
        }

        if (defaultRadius == bottomLeftRadius) {
            bottomLeftRadius = radius;
        }

        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip is skipped when the corners cannot fit. For a 100x30 view with all radii 20,
        // maxHeight is 40 and 30 > 40 fails, so the image keeps square corners. Before the first
        // layout both sizes are 0, and the strict height test also skips it.
        int maxWidth = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        int maxHeight = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);


        if (viewWidth >= maxWidth && viewHeight > maxHeight) {
            Path path = new Path();
            // Each corner is a quadratic curve whose control point is the view's own corner,
            // joining the straight edges with a rounded bend.
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            path.lineTo(bottomLeftRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);

            canvas.clipPath(path);
        }

        super.onDraw(canvas);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth= getWidth();
        viewHeight= getHeight();
    }
}
