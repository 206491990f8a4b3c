/*
 * Wraps a platform Dialog that lists the overdue costs of a checkout detail. The constructor does
 * all setup: it inflates the data-bound layout, wires the confirm button to dismiss, and attaches
 * an empty list adapter. It then fixes the window width to 360dp while the height wraps the
 * content. Callers then call setData with the detail and show it, as showOverdueDetail in the
 * surrender fee screen does.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.contract.modifycontract;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalmevio.mlw.rentcustomer.databinding.DialogOverdueDetailBinding;
import com.dalmevio.mlw.rentcustomer.databinding.OverdueDetailItemBinding;
import com.dalmevio.mlw.rentcustomer.model.CheckoutDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBaseAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBindingViewHolder;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.jinxuan.rentcustomer.R;

import java.util.List;

public class OverdueDetailDialog {
    private Context context;

    private Dialog dialog;
    private DialogOverdueDetailBinding binding;
    private MyAdapter adapter;

    public OverdueDetailDialog(Context context) {
        this.context = context;

        // The dialog's look comes from the OverdueDetailDialog style resource.
        dialog = new Dialog(context, R.style.OverdueDetailDialog);

        // Inflated with no parent, so the layout's own root params are not applied; the window
        // size is set explicitly below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_overdue_detail, null, false);
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The adapter must exist before setData runs, since setData calls replaceItems on it.
        setupRecyclerView();
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // DisplayUtil converts 360 density-independent pixels to device pixels for the window
        // width.
        params.width = DisplayUtil.dp2px(context, 360);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new MyAdapter(context, null);
        binding.recyclerView.setAdapter(adapter);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * detail is dereferenced at once, so it must be non-null. The whole entity is bound for the
     * header fields, and its overdue_cost list fills the rows.
     */
    public OverdueDetailDialog setData(CheckoutDetailEntity detail) {
        List<CheckoutDetailEntity.OverdueCostBean> list = detail.overdue_cost;
        binding.setCheckoutDetail(detail);
        adapter.replaceItems(list);
        // Returns this so that setData can be chained with show.
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Binds one overdue cost entry per row; it has no click handling.
     */
    private class MyAdapter extends RecyclerViewBaseAdapter<CheckoutDetailEntity.OverdueCostBean, RecyclerViewBindingViewHolder> {
        protected MyAdapter(Context context, List<CheckoutDetailEntity.OverdueCostBean> list) {
            super(context, list);
        }

        @Override
        public RecyclerViewBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            OverdueDetailItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.overdue_detail_item, parent, false);
            return new RecyclerViewBindingViewHolder(binding);
        }

        @Override
        protected void bindItemView(RecyclerViewBindingViewHolder holder, int position) {
            OverdueDetailItemBinding binding = (OverdueDetailItemBinding) holder.getBinding();
            binding.setOverdueCost((CheckoutDetailEntity.OverdueCostBean) getItem(position));
            binding.executePendingBindings();
        }
    }
}
