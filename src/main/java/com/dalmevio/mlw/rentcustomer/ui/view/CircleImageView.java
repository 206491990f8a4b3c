/*
 * Draws the view's image as a circle cut from a bitmap through a BitmapShader, with an optional
 * stroked ring around it. Every image setter turns its source into a bitmap and calls setupShader.
 * setupShader builds the shader and border paint, works out both radii from the current view size,
 * sets the centre-crop shader matrix and then invalidates, so onDraw only fills circles with the
 * prepared paints. The initialized and setupPending flags hold back a setup requested before init
 * has run, such as one from the superclass constructor, and replay it at the end of init. The
 * scale type is pinned to CENTER_CROP.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalmevio.mlw.rentcustomer.R;

/**
 * 自定义圆形ImageView
 */
public class CircleImageView extends ImageView {
    /**
     * The only scale type: getScaleType always reports it, and setScaleType rejects every other
     * value.
     */
    private static final ImageView.ScaleType defaultScaleType = ScaleType.CENTER_CROP;
    private static final Bitmap.Config defaultBitmapConfig = Bitmap.Config.ARGB_8888;

    /**
     * imageRect is the area inside the border that the bitmap is scaled into, and viewRect is the
     * whole view.
     */
    private final RectF imageRect = new RectF();
    private final RectF viewRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint();
    private final Paint borderPaint = new Paint();

    /**
     * A border width of 0 means onDraw skips the ring.
     */
    private int borderColor = Color.BLACK;
    private int borderWidth = 0;

    private Bitmap bitmap;
    private BitmapShader bitmapShader;
    private int bitmapWidth;
    private int bitmapHeight;

    /**
     * borderRadius is the radius of the stroke's centre line, and imageRadius is the radius of the
     * filled image circle.
     */
    private float borderRadius;
    private float imageRadius;

    /**
     * initialized becomes true in init, and setupPending records a setupShader call that arrived
     * before that.
     */
    private boolean initialized;
    private boolean setupPending;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 2 gives the border width and index 1 the border colour. Both are read before init,
        // so a deferred setup already sees them.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ATTRS_7F040055, defStyle, 0);
        borderWidth = typedArray.getDimensionPixelSize(2, 0);
        borderColor = typedArray.getColor(1, Color.BLACK);
        typedArray.recycle();
        init();
    }

    /**
     * Returns null for a null drawable or when allocation runs out of memory. A BitmapDrawable
     * hands back its own bitmap. A ColorDrawable is rendered into a single pixel, which the CLAMP
     * shader stretches across the circle. Other drawables are drawn at their intrinsic size, or
     * into a single pixel like a ColorDrawable when they report no intrinsic size.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, defaultBitmapConfig);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), defaultBitmapConfig);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private void init() {
        // Calls the superclass directly, because this class's setScaleType override never passes
        // the value on.
        super.setScaleType(defaultScaleType);
        initialized = true;

        if (setupPending) {
            setupShader();
            setupPending = false;
        }
    }

    /**
     * Needs both init and a bitmap. Before layout getWidth and getHeight are 0, so the geometry
     * computed then is replaced when onSizeChanged calls this again.
     */
    private void setupShader() {
        if (!initialized) {
            setupPending = true;
            return;
        }

        if (bitmap == null) {
            return;
        }

        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setShader(bitmapShader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        viewRect.set(0, 0, getWidth(), getHeight());

        // 宽度和高度小的那一边为准
        borderRadius = Math.min((viewRect.height() - borderWidth) / 2.f, (viewRect.width() - borderWidth) / 2.f);

        // The image area is inset by the full border width on every side. For the same 100x80 view
        // it spans 4..96 by 4..76 (92x72), so imageRadius is 36, which is exactly the stroke's
        // inner edge at 38 - 2.
        imageRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth, viewRect.height() - borderWidth);
        imageRadius = Math.min(imageRect.height() / 2.f, imageRect.width() / 2.f);

        // Needs bitmapWidth, bitmapHeight and imageRect, which were set just above.
        updateShaderMatrix();
        invalidate();
    }

    /**
     * Centre-crops the bitmap into imageRect. The shorter side is scaled to fit and the overflow
     * on the other axis is split evenly, giving a negative offset.
     */
    private void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        // Resets the matrix so that scales from earlier setups don't add up.
        shaderMatrix.set(null);

        // 缩放比例与偏移量的确定：将宽高不和图片相等的imageView截取为改ImageView的中心cicle大小
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            scale = imageRect.height() / bitmapHeight;
            dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageRect.width() / bitmapWidth;
            dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // The offset is cast to int after adding 0.5 and is then shifted past the border. For dx =
        // -26 and border 4 this is (int) -25.5 = -25, plus 4, giving -21.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
        bitmapShader.setLocalMatrix(shaderMatrix);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return defaultScaleType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable nothing is drawn, not even the border.
        if (getDrawable() == null) {
            return;
        }

        // Both circles share the view centre, which comes from integer halves of the size.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, bitmapPaint);
        if (borderWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        setupShader();
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        // A colour change only needs a repaint, unlike a width change, which moves the radii and
        // the matrix.
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        setupShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);

        bitmap = bm;
        setupShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        bitmap = drawableToBitmap(drawable);
        setupShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);

        // The superclass resolves the resource first, and the bitmap is taken from the drawable it
        // set.
        bitmap = drawableToBitmap(getDrawable());
        setupShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);

        bitmap = drawableToBitmap(getDrawable());
        setupShader();
    }

    /**
     * ScaleType must be CENTER_CROP.
     */
    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // CENTER_CROP passes without effect, and any other type throws.
        if (scaleType != defaultScaleType) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }
}
