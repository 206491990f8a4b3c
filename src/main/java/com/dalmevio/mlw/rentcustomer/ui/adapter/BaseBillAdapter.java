/*
 * Base for paged bill lists built on data binding. createItemViewHolder inflates the bill row and
 * underlines its money symbol once. bindItem fills the title, address, an optional rent-period row
 * and the amount. Subclasses get a button-click listener hook.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.databinding.ItemBillLayoutBinding;
import com.dalmevio.mlw.rentcustomer.model.BillEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.PagedAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBindingViewHolder;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

public abstract class BaseBillAdapter extends PagedAdapter<BillEntity, RecyclerViewBindingViewHolder> {

    /**
     * Protected so subclasses can call it from their own click handling; it is set through
     * setOnButtonClickListener.
     */
    protected OnButtonClickListener buttonClickListener;

    public interface OnButtonClickListener {
        void onButtonClick(BillEntity data);
    }

    public BaseBillAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    protected void bindItem(BillEntity data, RecyclerViewBindingViewHolder itemHolder, int i) {
        ItemBillLayoutBinding binding = (ItemBillLayoutBinding)itemHolder.getBinding();
        binding.showProofView.setText(data.title);
        binding.addressInfoBinding.setRightText(data.house_address);

        // Type 1 bills show the row labelled 房租账期 (rent period), with start and end dates
        // formatted from seconds and joined by 至; other types hide the row with GONE. Visibility
        // is set in both branches because a reused holder may carry the other state.
        if (data.type == 1) {
            binding.infoRow2Binding.getRoot().setVisibility(View.VISIBLE);
            binding.infoRow2Binding.setLeftText("房租账期：");

            binding.infoRow2Binding.setRightText(String.format("%s 至 %s",
                    DateUtil.formatSecondsAsDate(data.start_date),
                    DateUtil.formatSecondsAsDate(data.end_date)));
        } else {
            binding.infoRow2Binding.getRoot().setVisibility(View.GONE);
        }

        // Blank amounts show nothing rather than a formatted zero; the text is cleared explicitly
        // so a reused row does not keep the previous bill's amount.
        if (StringUtil.isNotBlank(data.pay_amount)) {
            binding.moneyView.setText(StringUtil.formatTwoDecimalsOrZero(data.pay_amount));
        } else {
            binding.moneyView.setText("");
        }
    }

    @Override
    protected RecyclerViewBindingViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewBindingViewHolder itemHolder =
                RecyclerViewBindingViewHolder.create2(context, parent, R.layout.item_bill_layout);

        ItemBillLayoutBinding binding = (ItemBillLayoutBinding)itemHolder.getBinding();
        // The underline is applied once per holder at creation and spans the symbol's whole text
        // from the layout, so bindItem never redoes it.
        SpannableString spanString = new SpannableString(binding.moneySymbolView.getText());
        spanString.setSpan(new UnderlineSpan(), 0, binding.moneySymbolView.getText().length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.moneySymbolView.setText(spanString);

        return itemHolder;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
    }

}
