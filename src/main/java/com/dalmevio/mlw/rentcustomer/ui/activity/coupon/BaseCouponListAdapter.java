/*
 * Binds coupon rows for RecyclerView lists that share one item layout. onCreateViewHolder inflates
 * the layout and lets a subclass adjust it once through setupBinding. bindItemView fills the
 * title, dates, description and money area from the row's coupon entity, then calls bindCouponItem
 * for subclass-specific state before flushing pending data bindings. Subclasses choose the row
 * type, which must wrap a coupon entity through BaseCouponVisualListItem.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.coupon;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmevio.mlw.rentcustomer.databinding.ItemCouponLayoutBinding;
import com.dalmevio.mlw.rentcustomer.model.CouponListEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBaseAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBindingViewHolder;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

import java.util.List;

/**
 * T is the row wrapper; this class reads only its entity, so subclasses can add per-row state such
 * as a checked flag.
 */
public abstract class BaseCouponListAdapter<T extends BaseCouponListAdapter.BaseCouponVisualListItem>
        extends RecyclerViewBaseAdapter<T, RecyclerViewBindingViewHolder> {

    public BaseCouponListAdapter(Context context, List<T> items) {
        super(context, items);
    }

    /**
     * Called once per inflated row, before any binding, and does nothing by default. Settings made
     * here stay on a recycled view across rebinds, so state that depends on the position belongs
     * in bindCouponItem.
     */
    protected void setupBinding(ItemCouponLayoutBinding binding) {}

    // Shows the given character range in the smaller money text size
    private SpannableString applySizeSpan(String string, int start, int end) {
        SpannableString spannableString = new SpannableString(string);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges;
        // start and end must lie within the string, or setSpan throws.
        spannableString.setSpan(new AbsoluteSizeSpan(context.getResources()
                                                            .getDimensionPixelSize(R.dimen.coupon_money_small_text_size)),
                                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Declared final so every subclass uses the same row layout; attachToParent is false because
     * RecyclerView attaches rows itself.
     */
    @Override public final RecyclerViewBindingViewHolder onCreateViewHolder(ViewGroup parent,
                                                                            int viewType) {
        ItemCouponLayoutBinding binding = ItemCouponLayoutBinding
                .inflate(LayoutInflater.from(context), parent, false);
        setupBinding(binding);
        return new RecyclerViewBindingViewHolder(binding);
    }

    protected abstract void bindCouponItem(ItemCouponLayoutBinding binding, T item, int position);

    @Override
    protected final void bindItemView(RecyclerViewBindingViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds every holder from an
        // ItemCouponLayoutBinding.
        ItemCouponLayoutBinding binding = (ItemCouponLayoutBinding) holder.getBinding();
        T item = getItem(position);
        CouponListEntity.CouponEntity entity = item.getEntity();
        binding.titleView.setText(entity.coupon_name);
        binding.expiryDateView.setText(entity.continued_date);
        binding.unitView.setText(entity.coupon_description);
        binding.expiryView.setText(entity.coupon_description);

        // The maximum size is reset on every bind because type 4 switches it to a second size, and
        // a recycled view would otherwise keep that size for other coupon types.
        binding.moneyView.setMaxTextSizePx(context.getResources()
                                                   .getDimensionPixelSize(R.dimen.coupon_money_text_size));
        String moneyText;
        // coupon_type selects the money text; a value other than 1 to 4 changes neither moneyView
        // nor moneyDescView, so they keep whatever the view last showed.
        switch (entity.coupon_type) {
            // Type 1 shows the deduction amount and a description built from use_condition, both
            // formatted to two decimals.
            case 1:
                moneyText = context.getString(R.string.price_xx, StringUtil
                        .formatFloat(entity.deduction_amount, 2, false));
                // Shrinks only the first character of the formatted price text.
                binding.moneyView.setText(applySizeSpan(moneyText, 0, 1));
                binding.moneyDescView
                        .setText(context.getString(R.string.coupon_man_jian_xx,
                                                   StringUtil
                                                           .formatFloat(entity.use_condition, 2,
                                                                        false)));
                binding.moneyDescView.setVisibility(View.VISIBLE);
                break;
            // Type 2 shows the same amount text with a fixed description string.
            case 2:
                moneyText = context.getString(R.string.price_xx, StringUtil
                        .formatFloat(entity.deduction_amount, 2, false));
                binding.moneyView.setText(applySizeSpan(moneyText, 0, 1));
                binding.moneyDescView.setText(context.getString(R.string.coupon_li_jian));
                binding.moneyDescView.setVisibility(View.VISIBLE);
                break;
            // Type 3 multiplies direct_discount by 10 before formatting to one decimal, so a
            // stored 0.85 becomes 8.5; the last character of the resulting text is shrunk.
            case 3:
                moneyText = context.getString(R.string.coupon_xx_discount,
                                              StringUtil
                                                      .formatFloat(entity.direct_discount * 10.0F, 1,
                                                                   false));
                binding.moneyView.setText(applySizeSpan(moneyText, moneyText.length() - 1,
                                                        moneyText.length()));
                binding.moneyDescView.setVisibility(View.GONE);
                break;
            // Type 4 shows a fixed string at a different maximum text size and hides the
            // description.
            case 4:
                binding.moneyView.setMaxTextSizePx(context.getResources()
                                                           .getDimensionPixelSize(R.dimen.coupon_money_text_size2));
                binding.moneyView.setText(context.getString(R.string.coupon_free));
                binding.moneyDescView.setVisibility(View.GONE);
                break;
        }
        // The subclass hook runs after the shared fields, so it can override any of them.
        // executePendingBindings then applies the variable changes at once, so the row is correct
        // before it is drawn.
        bindCouponItem(binding, item, position);
        binding.executePendingBindings();
    }

    /**
     * Holds one coupon entity, set at construction and never replaced.
     */
    public abstract static class BaseCouponVisualListItem<E extends CouponListEntity.CouponEntity> {
        private E entity;

        public BaseCouponVisualListItem(E entity) {this.entity = entity;}

        public E getEntity() {
            return this.entity;
        }
    }
}
