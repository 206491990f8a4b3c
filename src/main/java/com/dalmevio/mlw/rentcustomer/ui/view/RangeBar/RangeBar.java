/*
 * Draws a grey track, the highlighted part between the two thumbs, and a white circle for each
 * thumb. A touch is mapped to an index with getIndexAt, a thumb is chosen on ACTION_DOWN, and
 * every later event goes through moveThumb. moveThumb keeps the thumbs in order and notifies the
 * listener only when an index really changes. leftIndex and rightIndex are the only state that
 * drawing, touch handling and the public setters share. getTrackY and getIndexX are the geometry
 * that subclasses use and may override, so measuring and drawing follow a subclass's layout.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.RangeBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;

/**
 * Horizontal slider with two thumbs on a scale of segmentNumber steps. Dragging a thumb reports
 * the new pair of indices; the left thumb never passes the right one.
 */
public class RangeBar extends View {

    /**
     * The scale is fixed, so indices run from 0 to 100 inclusive, and index 50 lies at the middle
     * of the track.
     */
    private static final int SEGMENT_NUMBER = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Thumb radius in pixels (12dp). It is also the margin kept at each end of the track, so a
     * thumb at index 0 or 100 stays inside the padding.
     */
    protected final int thumbRadius;
    /**
     * The thumbs start at the full range, 0 to 100.
     */
    private int leftIndex = 0;
    private int rightIndex = SEGMENT_NUMBER;
    /** The thumb being dragged: -1 none, 0 left, 1 right. */
    private int draggedThumb = -1;

    private OnRangeBarChangeListener onRangeBarChangeListener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = DisplayUtil.dp2px(context, 12);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        trackPaint.setStrokeWidth(DisplayUtil.dp2px(context, 2));
        rangePaint.setColor(Color.parseColor("#FF6A00"));
        rangePaint.setStrokeWidth(DisplayUtil.dp2px(context, 2));
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(DisplayUtil.dp2px(context, 2), 0, 0, Color.GRAY);
    }

    public interface OnRangeBarChangeListener {
        void onIndexChange(RangeBar rangeBar, int leftIndex, int rightIndex);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.onRangeBarChangeListener = listener;
    }

    public int getSegmentNumber() {
        return SEGMENT_NUMBER;
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    /**
     * Moves both thumbs without notifying the listener. Indices are kept within the scale and in
     * order.
     */
    public void setThumbIndices(int leftIndex, int rightIndex) {
        // The right index is clamped first so that the left one can be capped by it; for example,
        // setThumbIndices(80, 40) gives right 40 and left 40.
        this.rightIndex = Math.max(0, Math.min(rightIndex, SEGMENT_NUMBER));
        this.leftIndex = Math.max(0, Math.min(leftIndex, this.rightIndex));
        invalidate();
    }

    public void resetRange() {
        setThumbIndices(0, SEGMENT_NUMBER);
    }

    /** Vertical centre of the track; subclasses may keep room above it. */
    protected float getTrackY() {
        return getPaddingTop() + thumbRadius;
    }

    /**
     * The track starts one radius inside the left padding and spans the inner width less two
     * radii. For example, with width 500, no padding and radius 30, start is 30 and width is 440,
     * so index 25 gives 30 + 440 * 25 / 100 = 140.
     */
    protected float getIndexX(int index) {
        float start = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        return start + width * index / SEGMENT_NUMBER;
    }

    private int getIndexAt(float x) {
        float start = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        if (width <= 0) {
            return 0;
        }
        // This is the inverse of getIndexX, rounded to the nearest step and clamped, so a touch
        // past either end snaps to 0 or 100. Before layout the width is 0 or less, and the method
        // returns 0.
        int index = Math.round((x - start) / width * SEGMENT_NUMBER);
        return Math.max(0, Math.min(index, SEGMENT_NUMBER));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the track centre plus one radius plus the bottom padding. Because
        // getTrackY can be overridden, a subclass that reserves space above the track gets a
        // taller view.
        int height = Math.round(getTrackY() + thumbRadius) + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getTrackY();
        float leftX = getIndexX(leftIndex);
        float rightX = getIndexX(rightIndex);
        // The full track is drawn first, then the range over it, then the thumbs, so the thumbs
        // cover the line ends.
        canvas.drawLine(getIndexX(0), y, getIndexX(SEGMENT_NUMBER), y, trackPaint);
        canvas.drawLine(leftX, y, rightX, y, rangePaint);
        canvas.drawCircle(leftX, y, thumbRadius, thumbPaint);
        canvas.drawCircle(rightX, y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar consumes no touch events, so they pass on to other views.
        if (!isEnabled()) {
            return false;
        }
        int index = getIndexAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie the one that can move that way is taken.
                float toLeft = Math.abs(event.getX() - getIndexX(leftIndex));
                float toRight = Math.abs(event.getX() - getIndexX(rightIndex));
                // For example, with both thumbs at index 50, a touch that maps to 40 takes the
                // left thumb and one at 60 takes the right.
                if (toLeft < toRight || (toLeft == toRight && index < leftIndex)) {
                    draggedThumb = 0;
                } else {
                    draggedThumb = 1;
                }
                // This stops a scrolling parent from taking over the horizontal drag. The flag is
                // released on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(index);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last position is applied on cancel as well as on up before the drag ends.
                moveThumb(index);
                draggedThumb = -1;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        // Other actions, such as a second pointer going down, fall through to View's default
        // handling.
        return super.onTouchEvent(event);
    }

    private void moveThumb(int index) {
        int newLeft = leftIndex;
        int newRight = rightIndex;
        if (draggedThumb == 0) {
            // Each thumb is capped at the other's index, so the thumbs can meet but not cross.
            // When no thumb is dragged (-1), neither index changes.
            newLeft = Math.min(index, rightIndex);
        } else if (draggedThumb == 1) {
            newRight = Math.max(index, leftIndex);
        }
        // Repeated MOVE events within the same step do not redraw the view or call the listener.
        if (newLeft != leftIndex || newRight != rightIndex) {
            leftIndex = newLeft;
            rightIndex = newRight;
            invalidate();
            if (onRangeBarChangeListener != null) {
                onRangeBarChangeListener.onIndexChange(this, leftIndex, rightIndex);
            }
        }
    }
}
