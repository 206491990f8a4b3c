/*
 * Animates its own height between zero (collapsed, the starting state) and the full height of its
 * content (expanded). A ValueAnimator moves the expansion fraction, each step re-lays out the
 * view, and onMeasure scales the content's measured height by that fraction.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.expandableLayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * FrameLayout that animates its height between nothing (collapsed, the start state) and the full
 * height of its content (expanded).
 */
public class ExpandableLayout extends FrameLayout {

    /**
     * In milliseconds, as ValueAnimator.setDuration takes it.
     */
    private static final int DURATION = 300;

    /** 0 collapsed, 1 expanded. */
    private float expansion;
    /**
     * Holds the target state, while expansion holds the current animated fraction.
     */
    private boolean expanded;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setExpansion(0);
    }

    /** True once expand was called, also while the expanding animation still runs. */
    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        animateTo(true);
    }

    public void collapse() {
        animateTo(false);
    }

    private void animateTo(boolean expand) {
        expanded = expand;
        // Cancelling first keeps two animators from writing expansion at once when the direction
        // flips mid-way.
        if (animator != null) {
            animator.cancel();
        }
        // Starting from the current fraction lets a reversal continue from the present height,
        // e.g. collapse at 0.4 animates 0.4 to 0.
        animator = ValueAnimator.ofFloat(expansion, expand ? 1 : 0);
        animator.setDuration(DURATION);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setExpansion((float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setExpansion(float expansion) {
        this.expansion = expansion;
        // At exactly 0 the view is GONE and takes no space; the first frame above 0 shows it
        // again.
        setVisibility(expansion == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: content measured at 200px with expansion 0.5 gives a height of 100px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
