/*
 * Adapts the shared coupon row for the history list: every row is shown as available, with its
 * status visible and no info icon, and the right-side image uses the history drawable. A row whose
 * description needs more than one line gets a tappable status area that toggles the item's checked
 * flag, which the binding shows as its selected state.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.databinding.ItemCouponLayoutBinding;
import com.dalmevio.mlw.rentcustomer.model.CouponListEntity;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

import java.util.List;

class CouponHistoryListAdapter extends BaseCouponListAdapter<CouponVisualListItem> {
    /**
     * Content width of the RecyclerView in pixels, fixed at construction.
     */
    private float itemWidth;

    CouponHistoryListAdapter(Context context, List<CouponVisualListItem> items, float itemWidth) {
        super(context, items);
        this.itemWidth = itemWidth;
    }

    @Override
    protected void setupBinding(ItemCouponLayoutBinding binding) {
        super.setupBinding(binding);
        binding.infoRightCheckView.setImageResource(R.drawable.selector_coupon_right_img_history);
        // These are set once per inflated view because they are the same for every history row.
        binding.setAvailable(true);
        binding.setShowStatus(true);
        binding.setShowInfoIcon(false);
    }

    // Whether the description does not fit on one line of the available width
    private boolean isDescMultiLine(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return false;
        }
        if (desc.contains("\n")) {
            return true;
        }
        // Returns true when the measured text is at least as wide as the space left after padding
        // and margin on both sides; for example 1016 - 2*12 - 2*10 = 972, so text measuring 972 or
        // more counts as multi-line.
        return itemWidth - context.getResources()
                .getDimension(R.dimen.item_coupon_limit_desc_padding) * 2 - context.getResources()
                .getDimension(R.dimen.item_coupon_limit_desc_margin) * 2 <= StringUtil
                .measureTextWidth(context.getResources()
                                          .getDimension(R.dimen.font_size_small), desc);
    }

    @Override
    protected void bindCouponItem(final ItemCouponLayoutBinding binding, final
    CouponVisualListItem item, int position) {
        CouponListEntity.CouponEntity couponEntity = item.getEntity();
        // coupon_status 2 checks the right-side image; any other status leaves it unchecked.
        binding.infoRightCheckView.setChecked(couponEntity.coupon_status == 2);
        if (isDescMultiLine(couponEntity.coupon_description)) {
            binding.setShowCheck(true);
            // The selected state comes from the item, not the view, so a recycled row shows the
            // flag of the coupon now bound to it.
            binding.setSelected(item.isChecked());
            binding.statusLayout.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Toggles from checkView's current state. The listener captures this item and
                    // is replaced on every bind, so a recycled row never toggles a coupon it no
                    // longer shows.
                    boolean selected = !binding.checkView.isChecked();
                    item.setChecked(selected);
                    binding.setSelected(selected);
                }
            });
        } else {
            // Single-line rows drop the listener and the selection, clearing anything a recycled
            // view still carries.
            binding.setShowCheck(false);
            binding.setSelected(false);
            binding.statusLayout.setOnClickListener(null);
        }
    }
}
