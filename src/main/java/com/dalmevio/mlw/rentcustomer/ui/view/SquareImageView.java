/*
 * ImageView whose height is forced to equal its measured width, giving a square whatever height
 * the parent offers.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call must come first so getMeasuredWidth holds the width chosen from the
        // parent's constraints; a 300 px width yields 300 x 300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = this.getMeasuredWidth();
        int height = width;
        setMeasuredDimension(width, height);
    }


    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
