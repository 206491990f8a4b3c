package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout used as a clickable entry row in the data-bound "my" and owner pages.
 */
public class MlwLinearLayout extends LinearLayout {

    public MlwLinearLayout(Context context) {
        super(context);
    }

    public MlwLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MlwLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
