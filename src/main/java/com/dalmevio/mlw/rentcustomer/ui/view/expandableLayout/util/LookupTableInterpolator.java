/*
 * Interpolator that blends linearly between evenly spaced samples in a table; inputs at or beyond
 * 0 or 1 are clamped to exactly 0 or 1.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.expandableLayout.util;

import android.view.animation.Interpolator;

abstract class LookupTableInterpolator implements Interpolator {
    private final float[] mValues;
    private final float mStepSize;

    public LookupTableInterpolator(float[] values) {
        mValues = values;
        // The table needs at least two values. With 5 values the step is 0.25, so input 0.6 gives
        // position 2 and weight 0.4: the result lies 40% of the way from mValues[2] toward
        // mValues[3].
        mStepSize = 1f / (mValues.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }

        /** Index of the table entry at or below the input */
        int position = Math.min(
                (int) (input * (mValues.length - 1)),
                mValues.length - 2);

        /** Interpolate parameter of the Interpolator */
        float currentInterpolatorStrength = (input - (position * mStepSize))
                / mStepSize;

        return mValues[position] + currentInterpolatorStrength
                * (mValues[position + 1] - mValues[position]);
    }
}
