/*
 * View holder that keeps its row's data binding so binders can reach the generated view fields.
 * create2 inflates a layout through DataBindingUtil and wraps the resulting binding.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class RecyclerViewBindingViewHolder extends
        RecyclerViewViewHolder {
    private final ViewDataBinding binding;

    public RecyclerViewBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewDataBinding> T getBinding() {
        return (T) this.binding;
    }

    public static RecyclerViewBindingViewHolder create2(Context context,ViewGroup parent, int layoutId) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), layoutId, parent, false);
        return new RecyclerViewBindingViewHolder(binding);
    }
}
