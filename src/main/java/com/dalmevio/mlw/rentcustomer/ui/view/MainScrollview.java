/*
 * A ScrollView that turns its vertical scroll offset into a progress value from 0 to 1 over a
 * threshold height and reports it to an optional animate-progress listener, along with top and end
 * signals. The threshold is 100dp by default and can be changed with setAlphaMaxHeight. Progress
 * is sent from onScrollChanged with the real offset, and also from onInterceptTouchEvent with a
 * predicted offset during a drag, so listeners may hear several calls for one gesture step. A
 * second optional listener gets raw scroll changes, plus drag start and stop from onTouchEvent.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;

public class MainScrollview extends ScrollView {

    /**
     * Scroll distance in pixels over which progress rises from 0 to 1. init sets it to 100dp, and
     * setAlphaMaxHeight replaces it.
     */
    private float alphaMaxHeight;

    private OnAnimateProgressListener animateProgressListener;

    private OnScrollChangedListener scrollChangedListener;

    /**
     * Stored as given and read back only through getCurrentState. Nothing in this class changes it
     * from the default 1.
     */
    int scrollState = 1;

    /**
     * The system's scaled touch slop in pixels: how far a finger must travel before
     * onInterceptTouchEvent takes the gesture.
     */
    private int touchSlop;

    /**
     * Raw screen Y of the last ACTION_DOWN. It is not updated on moves, so every move is measured
     * from where the gesture began.
     */
    private int lastTouchY;

    /**
     * Makes three independent checks. An offset of exactly 0 fires onReachTop. Progress is scrollY
     * divided by alphaMaxHeight, clamped, or 1 past the threshold. An offset within 10 pixels of
     * the threshold or beyond it fires onReachEnd and progress 1 again, and anything lower fires
     * onLeaveEnd. With alphaMaxHeight 300, scrollY 150 gives 0.5 then onLeaveEnd, and scrollY 295
     * gives about 0.983, then onReachEnd and 1.
     */
    private void dispatchScrollProgress(int scrollY) {
        if (scrollY == 0) {
            if (animateProgressListener != null) {
                animateProgressListener.onReachTop();
            }
        }

        if (scrollY <= alphaMaxHeight) {
            float progress = scrollY / alphaMaxHeight;
            if (animateProgressListener != null) {
                // The clamp matters for predicted offsets from onInterceptTouchEvent, which can go
                // negative. Scroll 5 with the finger 40 pixels below its DOWN point predicts -35,
                // which is sent as 0.
                progress = progress < 0 ? 0 : progress;
                progress = progress > 1 ? 1 : progress;
                animateProgressListener.onProgressChanged(progress);
            }
        } else {
            if (animateProgressListener != null) {
                animateProgressListener.onProgressChanged(1);
            }

        }

        if (scrollY >= alphaMaxHeight - 10) {
            if (animateProgressListener != null) {
                animateProgressListener.onReachEnd();
            }
            if (animateProgressListener != null) {
                animateProgressListener.onProgressChanged(1);
            }
        } else if (animateProgressListener != null)
            animateProgressListener.onLeaveEnd();
    }

    private void init(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        alphaMaxHeight = DisplayUtil.dp2px(context, 100);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int distance = (int) ev.getRawY();
                int scrollY = this.getScrollY();
                // Predicts the scroll after this move as the current scroll minus finger travel
                // since DOWN. For example, scrollY 40, DOWN at 500 and now 530 gives 10.
                scrollY = scrollY + lastTouchY - distance;
                // Prediction is sent only while already scrolled away from the top. At scroll 0,
                // reporting is left to onScrollChanged.
                if (getScrollY() != 0)
                    dispatchScrollProgress(scrollY);
                // Takes the gesture from children once the finger is more than the slop from the
                // DOWN point, up or down. Smaller moves fall through to ScrollView's own decision.
                if (Math.abs(distance - lastTouchY) > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public int getCurrentState() {
        return scrollState;
    }

    public OnScrollChangedListener getOnScrollChangedListener() {
        return scrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Progress listeners see the new offset before the raw scroll listener is told.
        dispatchScrollProgress(t);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrolled(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Dragging true is reported on every move event, not just the first; UP and CANCEL report
        // false. Every branch still defers to ScrollView, so scrolling itself is unchanged.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (scrollChangedListener != null) {
                    scrollChangedListener.onDragStateChanged(true);
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (scrollChangedListener != null) {
                    scrollChangedListener.onDragStateChanged(false);
                }
                return super.onTouchEvent(ev);
        }

        return super.onTouchEvent(ev);
    }

    public void setAlphaMaxHeight(float alphaMaxHeight) {
        this.alphaMaxHeight = alphaMaxHeight;
    }

    public void setOnAnimateProgressListener(OnAnimateProgressListener onAnimateProgressListener) {

        this.animateProgressListener = onAnimateProgressListener;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    /**
     * onReachTop, onReachEnd and onLeaveEnd fire on every dispatch while their condition holds,
     * not only when it is crossed, so receivers must tolerate repeats.
     */
    public interface OnAnimateProgressListener {
        void onProgressChanged(float progress);

        void onReachTop();

        void onReachEnd();

        void onLeaveEnd();
    }

    public interface OnScrollChangedListener {
        void onScrolled(int l, int t, int oldl, int oldt);

        void onDragStateChanged(boolean isDragged);
    }

    /**
     * Each constructor calls init, so the threshold and slop are set whichever one the inflater
     * uses.
     */
    public MainScrollview(Context context) {
        super(context);
        init(context);
    }

    public MainScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
