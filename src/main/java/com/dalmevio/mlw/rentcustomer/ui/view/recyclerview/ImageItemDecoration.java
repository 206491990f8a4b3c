/*
 * Adds spacing around list items from four values, converted through DisplayUtil.dp2px with the
 * item's context, for either a horizontal or a vertical list. Every item gets the cross-axis
 * insets and the trailing main-axis inset, and only the item at layout position 0 also gets the
 * leading one.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;

public class ImageItemDecoration extends RecyclerView.ItemDecoration {

    private int leftSpace = 0;
    private int topSpace = 0;
    private int rightSpace = 0;
    private int bottomSpace = 0;
    private boolean horizontal = false;

    public ImageItemDecoration(boolean horizontal, int leftSpace, int topSpace, int rightSpace, int bottomSpace) {
        this.horizontal = horizontal;
        this.leftSpace = leftSpace;
        this.topSpace = topSpace;
        this.rightSpace = rightSpace;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Example, horizontal with leftSpace 8 and rightSpace 4: item 0 has dp2px(8) before it and
        // dp2px(4) after, and later items only dp2px(4) after, so the gap between neighbours is
        // the right value alone.
        if (horizontal) {
            outRect.top = DisplayUtil.dp2px(view.getContext(), topSpace);
            outRect.bottom = DisplayUtil.dp2px(view.getContext(), bottomSpace);
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = DisplayUtil.dp2px(view.getContext(), leftSpace);
                outRect.right = DisplayUtil.dp2px(view.getContext(), rightSpace);
            } else {
                outRect.right = DisplayUtil.dp2px(view.getContext(), rightSpace);
            }
        } else {
            // The vertical case works the same way on the other axis: only item 0 gets the top
            // inset, and every item gets the bottom one.
            outRect.left = DisplayUtil.dp2px(view.getContext(), leftSpace);
            outRect.right = DisplayUtil.dp2px(view.getContext(), rightSpace);
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = DisplayUtil.dp2px(view.getContext(), topSpace);
                outRect.bottom = DisplayUtil.dp2px(view.getContext(), bottomSpace);
            } else {
                outRect.bottom = DisplayUtil.dp2px(view.getContext(), bottomSpace);
            }
        }
    }
}
