/*
 * Builds a solid-color rectangle GradientDrawable whose four corners each take their own radius
 * from the fields of a RectF.
 */
package com.dalmevio.mlw.rentcustomer.util;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {
    /**
     * @param color       背景色
     * @param cornerSizes left、top、right、bottom 依次为左上、右上、右下、左下的圆角半径，单位像素
     * @return {@link Drawable}
     */
    public static Drawable createRoundedRect(Context context, int color, RectF cornerSizes) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setShape(GradientDrawable.RECTANGLE);

        // setCornerRadii takes eight values: x and y radius pairs for top-left, top-right,
        // bottom-right and bottom-left. Each pair gets the same value, so every corner is
        // circular. For example, RectF(8, 8, 0, 0) rounds the two top corners by 8px and leaves
        // the bottom corners square.
        float[] cornerRadii = new float[8];
        cornerRadii[0] = cornerRadii[1] = cornerSizes.left;
        cornerRadii[2] = cornerRadii[3] = cornerSizes.top;
        cornerRadii[4] = cornerRadii[5] = cornerSizes.right;
        cornerRadii[6] = cornerRadii[7] = cornerSizes.bottom;
        drawable.setCornerRadii(cornerRadii);

        return drawable;
    }
}
