/*
 * Image view that can draw a small badge bitmap at its top-right corner and report taps near that
 * corner. The constructor reads the badge resource and show flag from attributes, decodes the
 * bitmap and reserves half its width as top and right padding; onMeasure enlarges the view by that
 * offset and onDraw paints the badge over the corner. setShowPoint toggles the badge and asks for
 * a new layout, and setCloseBtnClick turns on the corner hit test in onTouchEvent.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jinxuan.rentcustomer.R;

public class WithRedDotsImageView extends AppCompatImageView {

    /**
     *  右上角可显示红点的图片
     */

    int iconRes = R.drawable.oval;
    int measuredWidth;
    int measuredHeight;
    Bitmap bitmap;
    Paint paint;
    int bitmapWidth;
    /**
     * Half the badge width, for example 10 for a 20 px bitmap.
     */
    int pointOffset;
    //是否显示红点
    boolean showPoint;
    /**
     * Captured once in the constructor; onMeasure reads its intrinsic size under AT_MOST, so
     * wrap_content needs an image already set from XML.
     */
    Drawable drawable;

    private View.OnClickListener closeListener;
    /**
     * Extra pixels around the badge that still count as a hit.
     */
    int clickPadding = 20;

    public WithRedDotsImageView(Context context) {
        this(context, null);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The badge's left edge sits at measuredWidth - pointOffset; with an image width of 40 and
        // an offset of 10 it spans x 30 to 50, ending at the right edge of the 50 px measured
        // width.
        if (showPoint)
            canvas.drawBitmap(bitmap, measuredWidth - pointOffset, 0, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // AT_MOST (wrap_content) uses the drawable's intrinsic size without scaling; any other
        // mode takes the spec sizes and stretches the image to fit.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            measuredWidth = drawable.getIntrinsicWidth();
            measuredHeight = drawable.getIntrinsicHeight();
            setScaleType(ImageView.ScaleType.MATRIX);
        } else {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // Width grows by the offset only when the badge is shown, while height always does; a 40 x
        // 40 image with offset 10 measures 50 x 50 with the badge and 40 x 50 without.
        if (showPoint) {
            setMeasuredDimension(measuredWidth + pointOffset, measuredHeight + pointOffset);
        } else {
            setMeasuredDimension(measuredWidth, measuredHeight + pointOffset);
        }
    }

    public WithRedDotsImageView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public WithRedDotsImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray duet = context.obtainStyledAttributes(attrs, com.dalmevio.mlw.rentcustomer.R.styleable.ATTRS_7F04019F);
            iconRes = duet.getResourceId(0, R.drawable.oval);
            showPoint = duet.getBoolean(1, false);
            duet.recycle();
        }
        bitmap = BitmapFactory.decodeResource(getResources(), iconRes);
        bitmapWidth = bitmap.getWidth();
        pointOffset = bitmapWidth/2;
        drawable = getDrawable();
        paint = new Paint();
        // Top and right padding of pointOffset keep the image clear of the strip the badge covers.
        setPadding(0, pointOffset, pointOffset, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a close listener the view handles touches like a plain image view.
        if (closeListener == null) {
            return super.onTouchEvent(event);
        }
        Point point = new Point();
        point.x = (int) event.getX();
        point.y = (int) event.getY();
        // Only ACTION_DOWN is tested; with a width of 50, a badge of 20 and clickPadding 20, a hit
        // needs x between 10 and 50 and y between 0 and 40, both exclusive. The event still goes
        // to super, so normal click handling runs too.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (point.x > getWidth() - bitmapWidth - clickPadding && point.x < getWidth()
                    && point.y > 0 && point.y < bitmapWidth + clickPadding) {
                closeListener.onClick(this);
            }
        }
        return super.onTouchEvent(event);
    }

    public void setCloseBtnClick(OnClickListener clickListener) {
        this.closeListener = clickListener;
    }

    /**
     * 设置是否显示红点
     */
    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
        // A new layout is needed because the measured width depends on showPoint.
        requestLayout();
    }

}
