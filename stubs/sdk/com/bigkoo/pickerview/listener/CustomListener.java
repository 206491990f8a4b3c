package com.bigkoo.pickerview.listener;

import android.view.View;

/** Stand-in for Android-PickerView 3.x's CustomListener (not served by any registry). */
public interface CustomListener {
    void customLayout(View v);
}
