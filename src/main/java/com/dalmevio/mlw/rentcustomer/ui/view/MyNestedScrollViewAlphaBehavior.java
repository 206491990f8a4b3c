/*
 * Fades a CoordinatorLayout child in as a vertical NestedScrollView scrolls, setting its alpha
 * from how far the scroll view has moved relative to the child's height. Ordinary scroll events
 * set alpha directly. After a consumed fling, a Scroller is started only to time the fling, and a
 * Runnable reposted on each animation frame keeps recomputing alpha from the scroll view's current
 * scrollY until the Scroller finishes. A new scroll event aborts the Scroller, which ends that
 * frame loop.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.dalmevio.mlw.rentcustomer.util.LogUtils;

import java.lang.ref.WeakReference;

public class MyNestedScrollViewAlphaBehavior extends CoordinatorLayout.Behavior {
    private static final String TAG = MyNestedScrollViewAlphaBehavior.class
            .getSimpleName();
    private Scroller scroller;
    private ChildAnim childAnim;

    public MyNestedScrollViewAlphaBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                                       View directTargetChild,
                                       View target, int axes, int type) {
        // Returning false for anything other than a vertical NestedScrollView means this behavior
        // receives no further nested-scroll callbacks for that gesture.
        return (target instanceof NestedScrollView) && axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                               View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type) {
        LogUtils.logDebug(TAG, "onNestedScroll：dyConsumed:" + dyConsumed + ",dyUnconsumed:" + dyUnconsumed);
        if (dyConsumed != 0) {
            // Aborting the shared Scroller makes computeScrollOffset return false, so a running
            // fling loop stops on its next frame.
            scroller.abortAnimation();
            int childHeight = child.getHeight();
            // For example, with a child height of 200 and scrollY 50, fraction is 0.75 and alpha
            // becomes 0.25. With scrollY of 250 or more, fraction clamps to 0 and the child is
            // fully opaque.
            float fraction = (childHeight - target.getScrollY()) * 1.0F / childHeight;
            if (fraction > 1.0F) {
                fraction = 1.0F;
            } else if (fraction < 0) {
                fraction = 0;
            }
            float alpha = 1.0F - fraction;
            LogUtils.logDebug(TAG, "onNestedScroll:fraction:" + alpha);
            child.setAlpha(alpha);
        }

    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child,
                                 View target, float velocityX, float velocityY,
                                 boolean consumed) {
        LogUtils.logDebug(TAG, "onNestedFling：consumed:" + consumed);
        if (consumed) {
            scroller.abortAnimation();
            // The position bounds are unbounded and the Scroller's positions are never read, so it
            // only measures how long the fling lasts.
            scroller.fling(0, 0, 0, (int) velocityY, 0, 0, Integer.MIN_VALUE,
                    Integer.MAX_VALUE);
            // The runnable is created once with the first child and target; later flings reuse it
            // even if other views are passed in.
            if (childAnim == null) {
                childAnim = new ChildAnim(child, target);
            }
            ViewCompat.postOnAnimation(child,
                    childAnim);
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY,
                consumed);
    }


    private class ChildAnim implements Runnable {
        /**
         * Weak references mean the posted runnable does not by itself keep the views reachable;
         * run returns early if either one is gone.
         */
        private WeakReference<View>  targetRef;
        private WeakReference<View>  nestedRef;

        ChildAnim(View target, View nested) {
            targetRef = new WeakReference<>(target);
            nestedRef = new WeakReference<>(nested);
        }

        @Override
        public void run() {
            LogUtils.logDebug(TAG, "ChildAnim.run");
            View child = targetRef.get();
            if (child != null) {
                View target = nestedRef.get();
                if (target == null) {
                    return;
                }
                // This returns false once the fling duration has elapsed or after abortAnimation,
                // and that ends the repost loop.
                if (scroller.computeScrollOffset()) {

                    int childHeight = child.getHeight();
                    // This uses the same clamp-and-invert mapping as onNestedScroll, so alpha
                    // stays continuous between scrolling and flinging.
                    float alpha = (childHeight - target.getScrollY()) * 1.0F /
                            (float) childHeight;
                    if (alpha > 1.0F) {
                        alpha = 1.0F;
                    } else if (alpha < 0) {
                        alpha = 0;
                    }
                    alpha = 1 - alpha;
                    child.setAlpha(alpha);
                    ViewCompat.postOnAnimation(child, this);
                }
            }
        }
    }
}
