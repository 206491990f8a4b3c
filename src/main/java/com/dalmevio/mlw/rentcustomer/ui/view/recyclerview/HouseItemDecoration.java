/*
 * Gives grid items spacing by column: items at multiples of spanCount get dp2px(20) on the left
 * and dp2px(10) on the right, the others the reverse, and every item gets dp2px(10) on top.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;

public class HouseItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    public HouseItemDecoration(int spanCount) {
        this.spanCount=spanCount;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        parent.getAdapter();
        // spanCount must not be zero. With spanCount 2, positions 0 and 2 take the first branch
        // and 1 and 3 the second; NO_POSITION (-1) also takes the second, since -1 % 2 is -1.
        if (parent.getChildAdapterPosition(view) % spanCount ==0) {
            outRect.set(DisplayUtil.dp2px(20), DisplayUtil.dp2px(10), DisplayUtil.dp2px(10), 0);

        } else {
            outRect.set(DisplayUtil.dp2px(10), DisplayUtil.dp2px(10), DisplayUtil.dp2px(20), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }

}
