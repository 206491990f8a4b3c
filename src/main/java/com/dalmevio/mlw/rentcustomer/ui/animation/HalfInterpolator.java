/*
 * Splits one animation run into two halves, stretching the chosen half across the full 0 to 1
 * range and clamping the other.
 */
package com.dalmevio.mlw.rentcustomer.ui.animation;

import android.view.animation.Interpolator;

/**
 * firstHalf 为 true 时把前半段映射到 0~1，否则把后半段映射到 0~1
 */
public class HalfInterpolator implements Interpolator {
    private final boolean firstHalf;

    public HalfInterpolator(boolean firstHalf) {
        this.firstHalf = firstHalf;
    }

    @Override
    public float getInterpolation(float input) {
        if (firstHalf) {
            // With firstHalf, input 0.25 gives 0.5; without it, 0.75 gives 0.5.
            if (input > 0.5) {
                return 1f;
            } else {
                return input * 2;
            }
        } else {
            if (input < 0.5) {
                return 0f;
            } else {
                return (input - 0.5f) * 2;
            }
        }
    }
}
