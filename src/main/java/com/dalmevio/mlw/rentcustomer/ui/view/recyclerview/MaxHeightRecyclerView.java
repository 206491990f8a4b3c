package com.dalmevio.mlw.rentcustomer.ui.view.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.R;

/**
 * 可设置最大高度的RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Maximum height in pixels; 0 or less means no cap and measuring is left to RecyclerView.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Only index 0 of ATTRS_7F040223 is read, so the max height must be the first attribute in
        // that styleable. If it is absent, the default of 0 leaves the view uncapped.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ATTRS_7F040223);
        maxHeight = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int heightMode = MeasureSpec.getMode(heightSpec);
            int maxHeightSpec;
            int heightSize = MeasureSpec.getSize(heightSpec);
            // An exact height above the cap becomes AT_MOST maxHeight, e.g. EXACTLY 800 with
            // maxHeight 300 gives AT_MOST 300. An exact height at or below the cap is passed
            // through unchanged.
            if (heightMode == MeasureSpec.EXACTLY) {
                if (heightSize > maxHeight) {
                    maxHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                    heightSpec = maxHeightSpec;
                }
            } else {
                // For AT_MOST the limit is the smaller of the two, e.g. AT_MOST 500 with
                // maxHeight 300 gives AT_MOST 300. For UNSPECIFIED the limit is maxHeight.
                int limit = heightMode == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(maxHeight, heightSize);
                maxHeightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
                heightSpec = maxHeightSpec;
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * 设置最大高度 单位px
     */
    public void setMaxHeight(int newMaxHeight) {
        // The view must be measured again for the new cap to take effect.
        this.maxHeight = newMaxHeight;
        requestLayout();
    }
}
