/*
 * A RecyclerView decoration for linear lists that either draws a drawable divider after each child
 * or only reserves a fixed Rect of space. The drawable constructor turns drawing on when the
 * drawable loads and has a positive intrinsic height; the Rect constructor never draws.
 * getItemOffsets reserves the room and onDraw paints into it, with orientation choosing the axis.
 * For a PagedAdapter, items of view type 1001 get no room.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.recyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private int orientation;
    private Rect dividerBounds;
    private boolean hasDivider = false;

    public ItemDecoration(Context context, int orientation, int drawableId) {

        // A missing resource is swallowed, which leaves divider null and hasDivider false, so the
        // decoration adds no room and draws nothing.
        try {
            divider = ContextCompat.getDrawable(context, drawableId);
        } catch (Resources.NotFoundException e) {
        }

        // The intrinsic height decides hasDivider in both orientations; a horizontal list then
        // reserves the intrinsic width.
        hasDivider = null != this.divider && this.divider.getIntrinsicHeight() > 0;

        setOrientation(orientation);
    }

    public ItemDecoration(Context context, int orientation, Rect drawableRect) {

        hasDivider = false;
        this.dividerBounds = drawableRect;
        setOrientation(orientation);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.Adapter adapter = parent.getAdapter();
        // The adapter must be set when offsets are requested, since it is used without a null
        // check.
        int viewType = adapter.getItemViewType(parent.getChildAdapterPosition(view));

        if (adapter instanceof PagedAdapter) {
            // Both orientations give such items zero room.
            if (viewType == 1001) {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            } else {
                // Example: a vertical list with a divider 2 pixels high gets outRect (0, 0, 0, 2),
                // which is room below each item.
                if (hasDivider) {
                    if (orientation == LinearLayoutManager.VERTICAL) {
                        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                    } else {
                        outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
                    }
                } else if (null != dividerBounds) {
                    // The Rect is copied into outRect as its left, top, right and bottom insets.
                    outRect.set(dividerBounds);
                }

            }
        } else {
            // The same rules apply for any other adapter, with no view-type exception.
            if (hasDivider) {
                if (orientation == LinearLayoutManager.VERTICAL) {
                    outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                } else {
                    outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
                }
            } else if (null != dividerBounds) {
                outRect.set(dividerBounds);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // Without a drawable divider nothing is drawn, and that includes the Rect case.
        if (!hasDivider) {
            return;
        }

        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalDivider(c, parent);
        } else {
            drawVerticalDivider(c, parent);
        }
    }

    private void drawHorizontalDivider(Canvas canvas, RecyclerView parent) {
        // The divider spans the padded width and sits just below each child's bottom margin; every
        // attached child gets one, the last included.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            new RecyclerView(parent.getContext());

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    private void drawVerticalDivider(Canvas canvas, RecyclerView parent) {
        // Mirrors the horizontal case: the divider spans the padded height and sits to the right
        // of each child's right margin.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    public void setOrientation(int orientation) {
        // Any value other than HORIZONTAL or VERTICAL throws, and the constructors pass that
        // exception through.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
