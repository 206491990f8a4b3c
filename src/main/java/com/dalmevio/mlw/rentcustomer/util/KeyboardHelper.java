package com.dalmevio.mlw.rentcustomer.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window and tells a listener when the soft keyboard opens or closes.
 * Call start() to begin watching and stop() to end it.
 */
public class KeyboardHelper {

    public interface OnKeyboardStatusChangeListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    private final View mDecorView;
    private OnKeyboardStatusChangeListener mListener;
    private int mKeyboardHeight;
    private boolean mKeyboardShown;

    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            mDecorView.getWindowVisibleDisplayFrame(visible);
            int rootHeight = mDecorView.getRootView().getHeight();
            int covered = rootHeight - visible.bottom;
            // Less than a quarter of the window covered is taken as system bars, not a keyboard.
            boolean shown = rootHeight > 0 && covered > rootHeight / 4;
            if (shown == mKeyboardShown) {
                return;
            }
            mKeyboardShown = shown;
            if (shown) {
                mKeyboardHeight = covered;
                if (mListener != null) {
                    mListener.onKeyboardShown(covered);
                }
            } else if (mListener != null) {
                mListener.onKeyboardHidden(mKeyboardHeight);
            }
        }
    };

    public KeyboardHelper(Activity activity) {
        mDecorView = activity.getWindow().getDecorView();
    }

    public void start() {
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    public void stop() {
        mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
    }

    public void setOnKeyboardStatusChangeListener(OnKeyboardStatusChangeListener listener) {
        mListener = listener;
    }

    public boolean isKeyboardShown() {
        return mKeyboardShown;
    }
}
