/*
 * A LinearLayoutManager that sizes itself when a dimension is not fixed EXACTLY. It fetches each
 * item from the Recycler, measures it with its margins, padding and decoration insets, and adds up
 * the lengths along the scroll axis. The cross-axis size comes from the first item, and summing
 * stops once a bounded limit is reached. measuredSizes is reused across items and calls, so an
 * item that is not measured is counted with the last stored size. When a RecyclerView and
 * OVER_SCROLL_IF_CONTENT_SCROLLS are set, it also turns overscroll off when the content fits.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.recyclerview;

import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Holds width at index 0 and height at index 1 of the latest measured item, or the seed values
     * from initMeasuredSizes.
     */
    private int[] measuredSizes = new int[2];
    private Rect decorationRect = new Rect();
    /**
     * Static, so it is resolved once and shared by every instance; after any reflection failure
     * reflectionEnabled stays false for all of them.
     */
    private static Field insetsDirtyField = null;
    private static boolean reflectionEnabled = true;

    private RecyclerView recyclerView;

    private int fallbackSize;

    private boolean skipChildMeasure;

    private int overScrollMode;

    protected FullyLinearLayoutManager() {
        super(null);
    }

    private static void disableReflection() {
        reflectionEnabled = false;
    }

    // We need reflection here because {@link RecyclerView.LayoutParams#mInsetsDirty} is not visible.
    // The field access is guarded by reflectionEnabled.
    private static void markInsetsDirty(RecyclerView.LayoutParams lp) {
        if (!reflectionEnabled) {
            return;
        }

        try {
            if (insetsDirtyField == null) {
                insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                insetsDirtyField.setAccessible(true);
            }

            insetsDirtyField.set(lp, true);
        } catch (NoSuchFieldException e) {
            // A missing field or denied access turns the hack off for good, so it is not retried
            // on every measure.
            disableReflection();
        } catch (IllegalAccessException e) {
            disableReflection();
        }
    }

    private void initMeasuredSizes(int widthSize, int heightSize, boolean vertical) {
        // Seeds only while both entries are zero, which holds before the first measure and after
        // setOrientation resets them. The main-axis entry gets fallbackSize and the cross-axis
        // entry gets the parent size.
        if (measuredSizes[0] == 0 && measuredSizes[1] == 0) {
            if (vertical) {
                measuredSizes[0] = widthSize;
                measuredSizes[1] = fallbackSize;
            } else {
                measuredSizes[0] = fallbackSize;
                measuredSizes[1] = heightSize;
            }

        }
    }

    public static int unspecifiedSpec() {
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int
            heightSpec, int[] measuredDimension) {
        View view;
        try {
            // Positions beyond the recycler's data throw IndexOutOfBoundsException; returning then
            // leaves measuredDimension as it was.
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return;

        }

        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int horizontalMargin = p.leftMargin + p.rightMargin;
        int verticalMargin = p.topMargin + p.bottomMargin;

        // Marking the insets dirty makes the decoration insets be recomputed for this measure
        // instead of reusing cached ones; the second mark, after measuring, does the same for the
        // next layout pass.
        markInsetsDirty(p);

        calculateItemDecorationsForChild(view, decorationRect);

        int horizontalDecoration = getRightDecorationWidth(view) + getLeftDecorationWidth(view);
        int verticalDecoration = getTopDecorationHeight(view) + getBottomDecorationHeight(view);

        int childWidthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(widthSpec,
                horizontalPadding + horizontalMargin + horizontalDecoration, p.width, canScrollHorizontally());
        int childHeightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(heightSpec,
                verticalPadding + verticalMargin + verticalDecoration, p.height, canScrollVertically());


        view.measure(childWidthSpec, childHeightSpec);

        // Decorated sizes already include the decoration insets, so only the margins are added.
        measuredDimension[0] = getDecoratedMeasuredWidth(view) + p.leftMargin + p
                .rightMargin;
        measuredDimension[1] = getDecoratedMeasuredHeight(view) + p.bottomMargin + p.topMargin;

        markInsetsDirty(p);

        // Recycling hands the view back so the real layout pass can reuse it.
        recycler.recycleView(view);

    }

    private void skipItem(int itemIndex) {
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);

        boolean hasWidthSize = widthMode != MeasureSpec.UNSPECIFIED;
        boolean hasHeightSize = heightMode != MeasureSpec.UNSPECIFIED;

        boolean wrapWidth = widthMode != MeasureSpec.EXACTLY;
        boolean wrapHeight = heightMode != MeasureSpec.EXACTLY;

        int unit = unspecifiedSpec();

        // With both dimensions EXACTLY there is nothing to wrap, so the stock measure applies.
        if (!wrapWidth && !wrapHeight) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }

        boolean verticalMeasure = getOrientation() == VERTICAL;

        initMeasuredSizes(widthSize, heightSize, verticalMeasure);

        // Clearing the recycler drops scrap and cached views before items are fetched one by one.
        recycler.clear();

        int stateCount = state.getItemCount();
        int adapterCount = getItemCount();

        int totalWidth = 0;
        int totalHeight = 0;

        for (int i = 0; i < adapterCount; i++) {
            if (verticalMeasure) {
                if (!skipChildMeasure) {
                    if (i < stateCount) {
                        measureChild(recycler, i, widthSize, unit, measuredSizes);
                    } else {
                        skipItem(i);
                    }
                }

                totalHeight += measuredSizes[1];
                if (i == 0) {
                    totalWidth = measuredSizes[0];
                }

                // Example: a vertical list under AT_MOST 500 with 200-pixel items stops after the
                // third item at 600, and the clamp below brings the result back to 500.
                if (hasHeightSize && totalHeight >= heightSize) {
                    break;
                }
            } else {
                if (!skipChildMeasure) {
                    if (i < stateCount) {
                        measureChild(recycler, i, unit, heightSize, measuredSizes);
                    } else {
                        skipItem(i);
                    }
                }

                totalWidth += measuredSizes[0];
                if (i == 0) {
                    totalHeight = measuredSizes[1];
                }

                if (hasWidthSize && totalWidth >= widthSize) {
                    break;
                }
            }
        }

        if (wrapWidth) {
            totalWidth += getPaddingLeft() + getPaddingRight();

            if (hasWidthSize) {
                totalWidth = Math.min(totalWidth, widthSize);
            }
        } else {
            totalWidth = widthSize;
        }

        if (wrapHeight) {
            totalHeight += getPaddingTop() + getPaddingBottom();

            if (hasHeightSize) {
                totalHeight = Math.min(totalHeight, heightSize);
            }
        } else {
            totalHeight = heightSize;
        }

        setMeasuredDimension(totalWidth, totalHeight);

        // Example: a vertical list under AT_MOST 600 with a total of 450 fits, so overscroll
        // becomes NEVER; a total of 600 or more makes it ALWAYS.
        if (recyclerView != null && overScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS) {
            // content fits entirely: no overscroll
            boolean fitsVertically = verticalMeasure && (!hasHeightSize || totalHeight < heightSize);
            boolean fitsHorizontally = !verticalMeasure && (!hasWidthSize || totalWidth < widthSize);

            boolean fits = fitsVertically || fitsHorizontally;
            ViewCompat.setOverScrollMode(recyclerView, fits ? View.OVER_SCROLL_NEVER : View.OVER_SCROLL_ALWAYS);
        }
    }

    @Override
    public void setOrientation(int orientation) {
        // measuredSizes may still be null if this runs from the superclass constructor before
        // field initializers run. Resetting on an orientation change makes initMeasuredSizes seed
        // for the new axis.
        if (measuredSizes != null && getOrientation() != orientation) {
            measuredSizes[0] = 0;
            measuredSizes[1] = 0;
        }

        super.setOrientation(orientation);
    }
}
