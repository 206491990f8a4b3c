/*
 * Columns sit side by side under the optional custom layout, and each ListView shows its items
 * through an ArrayAdapter, so by their toString. A tap stores that column's index in
 * selectedOptions, and setNPicker resets all three indexes to 0, so a column that was not given
 * reports 0. returnData sends the three indexes with a null view.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView 3.x's OptionsPickerView (not served by any registry). Below the
 * custom layout, each option list is shown as a single-choice list instead of a wheel; the first
 * entry of each starts selected. returnData reports the selected indexes to the listener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener optionsSelectListener;
    private final LinearLayout optionsContainer;
    private final int[] selectedOptions = new int[3];

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        this.optionsSelectListener = builder.optionsSelectListener;
        if (builder.layoutRes != 0) {
            View customView = LayoutInflater.from(context).inflate(builder.layoutRes, contentContainer, false);
            contentContainer.addView(customView);
            if (builder.customListener != null) {
                builder.customListener.customLayout(customView);
            }
        }
        optionsContainer = new LinearLayout(context);
        optionsContainer.setOrientation(LinearLayout.HORIZONTAL);
        contentContainer.addView(optionsContainer);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public void setPicker(List<T> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    /** Up to three independent option lists; a null list shows no column. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        optionsContainer.removeAllViews();
        List<List<T>> columns = new ArrayList<>();
        columns.add(options1Items);
        columns.add(options2Items);
        columns.add(options3Items);
        for (int i = 0; i < columns.size(); i++) {
            selectedOptions[i] = 0;
            if (columns.get(i) != null) {
                optionsContainer.addView(createColumn(columns.get(i), i),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    private ListView createColumn(List<T> items, final int column) {
        ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<T>(context, android.R.layout.simple_list_item_single_choice, items));
        // An empty list has no item checked, yet its index still reads 0.
        if (!items.isEmpty()) {
            listView.setItemChecked(0, true);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedOptions[column] = position;
            }
        });
        return listView;
    }

    public void returnData() {
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(selectedOptions[0], selectedOptions[1], selectedOptions[2], null);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean isCenterLabel;
        private boolean isRestoreItem;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener listener) {
            this.layoutRes = res;
            this.customListener = listener;
            return this;
        }

        /** Labels only on the centre row; the lists here show no labels. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            this.isCenterLabel = isCenterLabel;
            return this;
        }

        /** Reset the later columns when an earlier one changes; the lists here are independent. */
        public Builder isRestoreItem(boolean isRestoreItem) {
            this.isRestoreItem = isRestoreItem;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
