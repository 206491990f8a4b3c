/*
 * Shows a two-column wheel picker over two option lists and reports the values of the chosen
 * entries. The constructor builds the picker with a custom layout whose confirm button makes the
 * picker report the selected indices. The select listener maps those indices back into the same
 * lists.
 */
package com.dalmevio.mlw.rentcustomer.ui.dialog;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.dalmevio.mlw.rentcustomer.model.RentDetailEntity;
import com.jinxuan.rentcustomer.R;

import java.util.List;

public class AppointVisitTimeSelectDialog {
    /**
     * Held by reference; the picker's indices are looked up in these lists, so their contents must
     * not change while it is shown.
     */
    private List<RentDetailEntity.OptionEntity> firstOptions;
    private List<RentDetailEntity.OptionEntity> secondOptions;
    private OptionSelect optionSelect;
    private OptionsPickerView pickerView;


    public AppointVisitTimeSelectDialog(Context context,List<RentDetailEntity.OptionEntity> firstOptions, List<RentDetailEntity.OptionEntity> secondOptions) {
        this.firstOptions = firstOptions;
        this.secondOptions = secondOptions;
        // Fires only after returnData; with no OptionSelect set, the selection is dropped.
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (optionSelect != null) {
                    // Each chosen entry's value goes out, the first column as minTime and the
                    // second as maxTime.
                    optionSelect.onOptionSelected(AppointVisitTimeSelectDialog.this.firstOptions.get(options1).value, AppointVisitTimeSelectDialog.this.secondOptions.get(options2).value);

                }

            }
        });

        // The layout must contain btn_submit and btn_cancel. pickerView is read only on click, by
        // which time build has assigned it.
        builder.setLayoutRes(R.layout.dialog_repair_date, new CustomListener() {
            @Override
            public void customLayout(View v) {
                View ibConfirm = v.findViewById(R.id.btn_submit);
                ibConfirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pickerView.returnData();

                    }
                });

                View ibCancel = v.findViewById(R.id.btn_cancel);
                ibCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
            }
        });

        builder.isCenterLabel(true);
        builder.isRestoreItem(false);
        pickerView = builder.build();
        // Two separate columns with no third, so the choice in one does not change the other.
        pickerView.setNPicker(firstOptions,secondOptions,null);
    }

    public void setOptionSelect(OptionSelect optionSelect) {
        this.optionSelect = optionSelect;
    }

    public void show() {
        pickerView.show();
    }

    public static interface OptionSelect {
        void onOptionSelected(long minTime, long maxTime);
    }


}
