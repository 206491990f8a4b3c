/*
 * Declares the main screen binding. Of the content frame, tab group, four tab buttons and divider
 * handed to its constructor, only the tab radio group is kept as a field.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

abstract public class ActivityMainBinding extends ViewDataBinding {
    public final RadioGroup mGroupTab;

    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout contentLayout
        , RadioGroup GroupTab
        , RadioButton collectionButton
        , RadioButton findRoomButton
        , RadioButton mainButton
        , RadioButton myButton
        , View viewDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mGroupTab = GroupTab;
    }
}
