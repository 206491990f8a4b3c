/*
 * View helpers: they enlarge a view's touch area through its parent, name scroll states, and hide
 * a container that has no visible children. The methods are static and keep no state.
 */
package com.dalmevio.mlw.rentcustomer.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;

public class ViewUtils {


    /**
     * Runs after the parent's pending layout via post, so getHitRect reads laid-out bounds. A view
     * without a View parent is left untouched. The parent holds only one TouchDelegate, so a later
     * call for another child of the same parent replaces this one.
     */
    public static void expandTouchArea(final View view, final Rect padding) {

        final ViewParent parent = view.getParent();
        if (parent instanceof View) {
            ((View) parent).post(new Runnable() {
                @Override
                public void run() {
                    Rect bounds = new Rect();
                    view.setEnabled(true);
                    view.getHitRect(bounds);
                    // Each side grows outwards by its own padding, for example a hit rect (10, 10,
                    // 50, 50) with padding 8 on all sides becomes (2, 2, 58, 58).
                    bounds.top -= padding.top;
                    bounds.bottom += padding.bottom;
                    bounds.left -= padding.left;
                    bounds.right += padding.right;
                    TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                    ((View) parent).setTouchDelegate(touchDelegate);
                }
            });
        }
    }

    // RecyclerView scroll states: 0 idle, 1 dragging, 2 settling
    public static String scrollStateName(int newState) {
        switch (newState) {
            case 0:
                return "SCROLL_STATE_IDLE";
            case 1:
                return "SCROLL_STATE_DRAGGING";
            case 2:
                return "SCROLL_STATE_SETTLING";
        }
        // Any other value comes back as its number, for example 5 gives "5".
        return "" + newState;
    }

    public static void setEditEnabled(EditText editText, boolean enabled) {
        editText.setEnabled(enabled);
    }

    /**
     * INVISIBLE and GONE children both count as not visible, and a group with no children is
     * hidden. If any child is visible, the group is made VISIBLE again.
     */
    public static void hideIfNoVisibleChild(ViewGroup viewGroup) {
        boolean hasVisible = false;
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View subView = viewGroup.getChildAt(i);
            if (subView.getVisibility() == View.VISIBLE) {
                hasVisible = true;
                break;
            }
        }
        viewGroup.setVisibility(hasVisible ? View.VISIBLE : View.GONE);
    }
}
