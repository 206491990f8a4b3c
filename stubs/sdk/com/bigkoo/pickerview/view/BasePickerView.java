package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for Android-PickerView 3.x's BasePickerView (not served by any registry): the picker's
 * views sit in a plain Dialog.
 */
public class BasePickerView {
    protected final Context context;
    protected final LinearLayout contentContainer;
    private Dialog dialog;

    public BasePickerView(Context context) {
        this.context = context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setContentView(contentContainer);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
