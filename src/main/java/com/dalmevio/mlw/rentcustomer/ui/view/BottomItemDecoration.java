/*
 * RecyclerView decoration that adds bottom spacing, given in dp and converted to pixels, to items
 * near the end of the adapter. Grids use their span count, and any other layout manager counts as
 * one column.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.App;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;

public class BottomItemDecoration extends RecyclerView.ItemDecoration {
    private int bottomSpacing;

    public BottomItemDecoration(GridLayoutManager gridLayoutManager, int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();


        if (layoutManager instanceof GridLayoutManager) {


            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            return 1;
        }
        return spanCount;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        int childPosition = parent.getChildLayoutPosition(view);
        // Views without a layout position get no extra offset.
        if (childPosition == RecyclerView.NO_POSITION) return;
        // Only positions above itemCount minus spanCount qualify. With 10 items in 3 columns,
        // positions 8 and 9 get the spacing, and other items keep the offsets already in outRect.
        if (childPosition > itemCount-getSpanCount(parent)) {
            outRect.bottom = DisplayUtil.dp2px(App.getInstance(), bottomSpacing);
        }
    }
}
