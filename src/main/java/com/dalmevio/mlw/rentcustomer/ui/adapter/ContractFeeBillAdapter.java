/*
 * Bill list rows for contract fees, built on BaseBillAdapter's binding. The row hides the bill
 * icon, shows a status label and picks the third info row and the action by payment_status: 1
 * shows the pay time and a tappable money symbol, while 0 or 2 show the due date, an optional
 * overdue note and a pay button enabled only when if_pay is 1. Both actions hand the bill to the
 * inherited buttonClickListener.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.databinding.ItemBillLayoutBinding;
import com.dalmevio.mlw.rentcustomer.model.BillEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBindingViewHolder;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

public class ContractFeeBillAdapter extends BaseBillAdapter{
    public ContractFeeBillAdapter(Context context, RecyclerView listView) {
        super(context, listView);
    }

    @Override
    protected void bindItem(final BillEntity billEntity, RecyclerViewBindingViewHolder holder,int position) {
        // The base binding runs first, so the settings below override it.
        super.bindItem(billEntity,holder,position);
        ItemBillLayoutBinding binding=(ItemBillLayoutBinding)holder.getBinding();
        binding.billIconView.setVisibility(View.GONE);
        binding.statusView.setVisibility(View.VISIBLE);
        // 1：已支付；0、2：未支付
        switch (billEntity.payment_status){
            case 1:
                binding.statusView.setText("已支付");
                binding.statusView.setTextColor(ContextCompat.getColor(context,R.color.green_color));
                binding.infoRow3Binding.setLeftText("实付款日：");
                binding.infoRow3Binding.setRightText(DateUtil.formatSecondsAsDate(billEntity.pay_time));

                // Paid bills swap the pay button for the money symbol, whose tap is the only
                // action on the row.
                binding.goPayButton.setVisibility(View.GONE);
                binding.moneySymbolView.setVisibility(View.VISIBLE);
                binding.moneySymbolView.setOnClickListener(view -> onPaidClick(billEntity,view));
                break;
            case 0:
            case 2:
                binding.statusView.setText("未支付");
                binding.statusView.setTextColor(ContextCompat.getColor(context,R.color.base_text_color_grey));
                binding.infoRow3Binding.setLeftText("应付款日：");
                binding.infoRow3Binding.setRightText(billEntity.finance_date_text);
                if(StringUtil.isNotBlank(billEntity.overdue_tip)){
                    final SpannableStringBuilder builder=new SpannableStringBuilder();
                    final String endDate=billEntity.finance_date_text;
                    // The note is wrapped in full-width brackets. Example: a 10-character due date
                    // and an 11-character tip give a 13-character overDueTip, so the span covers
                    // indexes 10 to 23.
                    String overDueTip="（" +billEntity.overdue_tip+"）";
                    builder.append(endDate).append(overDueTip);

                    builder.setSpan(new ClickableSpan(){
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // The span draws the note in a red tone without underline.
                            ds.setUnderlineText(false);
                            ds.setColor(Color.parseColor("#ea5550"));
                        }

                        @Override
                        public void onClick(View widget) {

                        }
                    },
                            endDate.length(),
                            endDate.length()+overDueTip.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.infoRow3Binding.setRightText(builder.toString());
                }
                binding.moneySymbolView.setVisibility(View.GONE);
                binding.goPayButton.setVisibility(View.VISIBLE);
                // The button stays visible either way; if_pay only decides whether it can be
                // tapped.
                if(1==billEntity.if_pay)
                    binding.goPayButton.setEnabled(true);
                else
                    binding.goPayButton.setEnabled(false);
                binding.goPayButton.setOnClickListener(view -> onPayClick(billEntity,view));
                break;
        }
    }
    /**
     * Both handlers pass only the bill, so a listener has to read its payment_status to tell a
     * paid tap from a pay tap.
     */
    private void onPaidClick(BillEntity billEntity, View view) {
        if(this.buttonClickListener!=null){
            this.buttonClickListener.onButtonClick(billEntity);
        }
    }

    private void onPayClick(BillEntity billEntity, View view) {
        if(this.buttonClickListener!=null){
            this.buttonClickListener.onButtonClick(billEntity);
        }
    }
}
