/*
 * Builds a single-column picker of the next seven days and reports the chosen day to an
 * OptionSelect callback as a formatted date string. The constructor fills the option list, wires
 * the custom layout's submit and cancel buttons to the picker, and builds it; callers set the
 * callback and call showPicker. The first two rows show fixed labels, and the selection listener
 * turns them back into dates, so the callback always receives the formatted form.
 */
package com.dalmevio.mlw.rentcustomer.ui.dialog;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.jinxuan.rentcustomer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择对话框，带"确定"和"取消"按钮的自定义布局
 */

public class RepairDateDialog {
    private OptionsPickerView pickerView;
    private OptionSelect optionSelect;
    /**
     * Seven entries: two fixed labels for one and two days ahead, then formatted dates for offsets
     * 3 to 7.
     */
    List<String> dateOptions = new ArrayList<>();

    public RepairDateDialog(Context context) {
        for (int i = 1; i <= 7; i++) {
            if (i==1){
                dateOptions.add("明天");
            }else if (i==2){
                dateOptions.add("后天");
            }else {
                dateOptions.add(formatDate(i));
            }
        }
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Rows 0 and 1 hold labels, so their dates are computed at selection time from
                // offsets 1 and 2; other rows return the date string computed when the dialog was
                // built.
                if (optionSelect != null) {
                    if (options1 == 0){
                        optionSelect.onOptionSelected(formatDate(1));
                    }else if (options1 == 1){
                        optionSelect.onOptionSelected(formatDate(2));
                    }else {
                        optionSelect.onOptionSelected(dateOptions.get(options1));
                    }
                }
            }
        });
        builder.setLayoutRes(R.layout.dialog_repair_date, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The button listeners read pickerView only when clicked, which happens after
                // build() below has assigned it.
                final View submitView = v.findViewById(R.id.btn_submit);
                final View cancelBTn = v.findViewById(R.id.btn_cancel);
                submitView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker deliver its current selection to the
                        // OnOptionsSelectListener above.
                        pickerView.returnData();
                    }
                });
                cancelBTn.setOnClickListener(new View.OnClickListener() {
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
        pickerView.setPicker(dateOptions);

    }

    /**
     * Formats today plus dayOffset days in the default locale and time zone. Calendar is lenient
     * here, so going past the month end rolls over: the 30th of a 30-day month plus 3 gives the
     * 3rd of the next month.
     */
    private String formatDate(int dayOffset){
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        //获取当前时间
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + dayOffset);
        Date date1=null;
        try {
            // Formatting and parsing back drops the time of day; the returned text equals the
            // format of the shifted date.
            date1 = format.parse(format.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return format.format(date1);
    }

    public void setOptionSelect(OptionSelect optionSelect) {
        this.optionSelect = optionSelect;
    }

    public void showPicker() {
    pickerView.show();
    }

    public interface OptionSelect {
        void onOptionSelected(String options);
    }
}
