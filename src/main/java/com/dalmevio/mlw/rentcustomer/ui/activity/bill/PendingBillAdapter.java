/*
 * Binds unpaid-bill rows on top of the shared BaseBillAdapter layout. It picks an icon by bill
 * type, shows the due date with any overdue tip in red, and hides the money symbol. The pay button
 * is enabled only when the bill allows payment. Pressing it hands the row's bill to the listener
 * from setOnButtonClickListener, which PendingBillFragment uses to open the cost details screen.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.bill;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.databinding.ItemBillLayoutBinding;
import com.dalmevio.mlw.rentcustomer.model.BillEntity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.BaseBillAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBindingViewHolder;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

public class PendingBillAdapter extends BaseBillAdapter {

    public PendingBillAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * Calls the listener only when one is set; the view argument is not used.
     */
    private void onButtonClick(BillEntity item, View view) {
        if (buttonClickListener != null) {
            buttonClickListener.onButtonClick(item);
        }
    }

    /**
     * 数据重新绑定到item布局上
     *
     * @param item            bill to bind
     * @param holder          ViewHolder
     * @param adapterPosition position in the adapter
     */
    @Override
    protected void bindItem(BillEntity item, RecyclerViewBindingViewHolder holder, int adapterPosition) {
        super.bindItem(item, holder, adapterPosition);
        ItemBillLayoutBinding binding = (ItemBillLayoutBinding) holder.getBinding();
        binding.statusView.setVisibility(View.GONE);
        binding.billIconView.setVisibility(View.VISIBLE);
        // Types 1, 2 and 3 get the rent, settlement and living-cost icons; no image is set for any
        // other type.
        switch (item.type) {
            case 1:
                binding.billIconView.setImageResource(R.drawable.ic_rent_fee);
                break;
            case 2:
                binding.billIconView.setImageResource(R.drawable.ic_settle_fee);
                break;
            case 3:
                binding.billIconView.setImageResource(R.drawable.ic_life_cost_fee);
                break;
        }

        binding.infoRow3Binding.setLeftText("应付款日：");
        // With an overdue tip, the text becomes the date followed by the tip in full-width
        // brackets. For example, a 10-character date and a 4-character tip give a span from 10 to
        // 16, which covers only the bracketed part.
        if (StringUtil.isNotBlank(item.overdue_tip)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String date = item.finance_date_text;
            String overdue = "（" + item.overdue_tip + "）";
            builder.append(date).append(overdue);
            // The ClickableSpan is used only for its drawing hook: onClick is empty, and
            // updateDrawState paints the span red without an underline.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#ea5550"));
                }
            }, date.length(), date.length() + overdue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.infoRow3Binding.setRightText(builder);
        } else {
            binding.infoRow3Binding.setRightText(item.finance_date_text);
        }

        binding.moneySymbolView.setVisibility(View.GONE);
        // Only if_pay equal to 1 enables the button; 0 or any other value disables it.
        if (1 == item.if_pay) {
            binding.goPayButton.setEnabled(true);
        } else {
            binding.goPayButton.setEnabled(false);
        }

        binding.goPayButton.setOnClickListener(v -> onButtonClick(item, v));

    }

}
