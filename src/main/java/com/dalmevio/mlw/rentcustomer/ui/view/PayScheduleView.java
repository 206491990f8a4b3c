/*
 * Builds a payment schedule row by inflating a layout into this RelativeLayout at full width and a
 * fixed 65dp height. The row's title, status and schedule text views are looked up once during
 * construction.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.jinxuan.rentcustomer.R;

public class PayScheduleView extends RelativeLayout{

    private Context context;
    public PayScheduleView(Context context) {
        super(context);
        this.context=context;
        initView();
    }

    private void initView() {
        View view=View.inflate(context,R.layout.view_pay_schedule,null);
        // The height is converted from dp so the row keeps the same physical height on screens of
        // any density.
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(context,65));
        view.setLayoutParams(layoutParams);
        addView(view);

        TextView tvPayTitle=(TextView)view.findViewById(R.id.tv_pay_title);
        TextView tvPayStatus=(TextView)view.findViewById(R.id.tv_pay_status);
        TextView tvScheduleInfo=(TextView)view.findViewById(R.id.tv_schedule_info);
    }
}
