/*
 * Extends the material bottom sheet dialog so a caller can set the window height, the collapsed
 * peek height and the sheet background, before or after the dialog is created. Each setter stores
 * its value and, once onCreate has set created, applies it at once. Values set earlier are applied
 * together in onCreate, after the sheet view exists. Heights passed in are shifted by the status
 * bar height measured in the constructor.
 */
package com.dalmevio.mlw.rentcustomer.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jinxuan.rentcustomer.R;

/**
 * 改写了BottomSheetDialog:
 * 可以设置内容高度、默认展开高度和背景
 */
public class MyBottomSheetDialog extends BottomSheetDialog {
    private Window window;
    /**
     * Cached by findSheetBehavior once the sheet view can be found.
     */
    private BottomSheetBehavior behavior;
    /**
     * False until onCreate; before that the sheet view may not exist, so the setters only store
     * values.
     */
    private boolean created;

    private boolean hasBackground;
    private Drawable backgroundDrawable;

    private int contentHeight;
    private int peekHeight;

    /**
     * Status bar height, added to every positive content height and every peek height passed in, e.g. 300 with a 24px
     * bar stores 324.
     */
    private int screenOffset;

    public MyBottomSheetDialog(Context context) {
        this(context, 0);
    }

    public MyBottomSheetDialog(Context context, int peekHeight, int contentHeight) {
        // Chaining through this(context) sets screenOffset first, so the setters below add the
        // measured bar height; they only store values here because created is still false.
        this(context);
        setContentHeight(contentHeight);
        setPeekHeight(peekHeight);
    }

    public MyBottomSheetDialog(Context context, int theme) {
        super(context, theme);
        window = getWindow();
        screenOffset = DisplayUtil.getStatusBarHeight(context);
    }


    private BottomSheetBehavior findSheetBehavior() {
        // Returns the cached behavior if there is one; otherwise it looks up the sheet view and
        // caches that view's behavior. Returns null while the view is not present.
        if (behavior != null) {
            return behavior;
        }
        View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return null;
        }
        behavior = BottomSheetBehavior.from(bottomSheet);
        return behavior;
    }

    private void applyBackground() {
        if (!hasBackground) {
            return;
        }
        // Looked up each time rather than cached; this is only reached after onCreate, when the
        // sheet view is present.
        View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackground(backgroundDrawable);
    }


    private void applyContentHeight() {
        // screenOffset is added only to positive values, so a setter call with 0 leaves the
        // height unset here.
        if (contentHeight <= 0) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight);
        window.setGravity(Gravity.BOTTOM);
    }

    private void applyPeekHeight() {
        // 默认高度
        if (peekHeight <= 0) {
            return;
        }

        if (findSheetBehavior() != null) {
            // behavior was assigned by the findSheetBehavior() call in the check.
            behavior.setPeekHeight(peekHeight);
        }
    }

    public void setBackgroundDrawable(Drawable drawable) {
        this.backgroundDrawable = drawable;
        hasBackground = true;
        if (created) {
            applyBackground();
        }
    }

    public void setContentHeight(int h) {
        // Non-positive values such as MATCH_PARENT (-1) are stored unchanged and then skipped by
        // applyContentHeight.
        contentHeight = h > 0 ? h + screenOffset : h;
        if (created) {
            applyContentHeight();
        }
    }

    public void setPeekHeight(int h) {
        // Unlike setContentHeight, the offset is always added, so setPeekHeight(0) with a 24px bar
        // stores 24 and still passes the positive check in applyPeekHeight.
        peekHeight = h + screenOffset;
        if (created) {
            applyPeekHeight();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the sheet view exists for the apply methods; created is
        // set before them so that later setter calls apply directly.
        super.onCreate(savedInstanceState);
        created = true;
        applyPeekHeight();
        applyContentHeight();
        applyBackground();
    }
}
