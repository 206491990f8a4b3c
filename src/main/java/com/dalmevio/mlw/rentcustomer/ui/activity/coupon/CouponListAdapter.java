/*
 * Adapts the shared coupon row for the current coupon list in two modes. In select mode it tracks
 * one selected position, draws each coupon as available or not according to canUse, and marks the
 * selected row with an icon. Otherwise rows show their status and, when the description needs more
 * than one line, a tappable status area that toggles the item's checked flag. selectedPosition is
 * the only selection state, and selectItem keeps it in step with the rows it redraws.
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

class CouponListAdapter extends BaseCouponListAdapter<CouponVisualListItem> {

    private boolean fromSelect;
    /**
     * -1 means no row is selected; any other value is an adapter position.
     */
    private int selectedPosition = -1;
    private float itemWidth;

    CouponListAdapter(Context context, List<CouponVisualListItem> items, boolean fromSelect,
                      float itemWidth) {
        super(context, items);
        this.fromSelect = fromSelect;
        this.itemWidth = itemWidth;
    }

    @Override
    protected void setupBinding(ItemCouponLayoutBinding binding) {
        super.setupBinding(binding);
        binding.infoRightCheckView.setImageResource(R.drawable.selector_coupon_right_img);
        // In plain mode status visibility is fixed when the row is inflated; select mode sets it
        // for each row in bindUsableItem.
        if (!fromSelect) {
            binding.setShowStatus(true);
        }
    }

    // Toggles the selection; coupons that cannot be used are not selectable
    public void selectItem(int position) {
        CouponVisualListItem item = getItem(position);
        // An unusable coupon returns before any change, so clicking it neither selects it nor
        // clears the current selection.
        if (item != null && !item.getEntity().canUse()) {
            return;
        }
        // Clicking the selected row clears it: with row 2 selected, selectItem(2) sets -1 and
        // redraws row 2.
        if (position == selectedPosition) {
            int oldSelectedPosition = selectedPosition;
            selectedPosition = -1;
            notifyItemChanged(oldSelectedPosition);
        } else {
            // Switching from row 2 to row 5 redraws row 2 to remove its icon and row 5 to show it.
            int oldSelectedPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(oldSelectedPosition);
            notifyItemChanged(selectedPosition);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    // Whether the description does not fit on one line of the available width
    private boolean isDescMultiLine(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return false;
        }
        if (desc.contains("\n")) {
            return true;
        }
        // Returns true when the text is at least as wide as itemWidth minus twice the padding and
        // twice the margin; all dimensions are read in pixels.
        return itemWidth - context.getResources()
                .getDimension(R.dimen.item_coupon_limit_desc_padding) * 2 - context.getResources()
                .getDimension(R.dimen.item_coupon_limit_desc_margin) * 2 <= StringUtil
                .measureTextWidth(context.getResources()
                                          .getDimension(R.dimen.font_size_small), desc);
    }

    private void bindUsableItem(ItemCouponLayoutBinding binding,
                                CouponVisualListItem item,
                                int position) {
        CouponListEntity.CouponEntity entity = item.getEntity();
        // canUse drives all of these flags together: an unusable coupon is drawn unavailable, with
        // its status, info icon and selected state shown and its right image unchecked.
        boolean unavailable = !entity.canUse();
        binding.setAvailable(!unavailable);
        binding.infoRightCheckView.setChecked(!unavailable);
        binding.setShowStatus(unavailable);
        binding.setShowInfoIcon(unavailable);
        binding.setSelected(unavailable);
        // The icon follows selectedPosition, so it only moves when selectItem's notifyItemChanged
        // calls rebind the rows.
        binding.setShowIcon(selectedPosition == position);
    }

    private void bindSelectableItem(final ItemCouponLayoutBinding binding, final
    CouponVisualListItem item, int position) {
        // Same multi-line check and toggle as the history list, keyed on the coupon description.
        if (isDescMultiLine(item.getEntity().coupon_description)) {
            binding.setShowCheck(true);
            binding.setSelected(item.isChecked());
            binding.statusLayout.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    boolean selected = !binding.checkView.isChecked();
                    item.setChecked(selected);
                    binding.setSelected(selected);
                }
            });
        } else {
            binding.setShowCheck(false);
            binding.setSelected(false);
            binding.statusLayout.setOnClickListener(null);
        }
    }

    @Override
    protected void bindCouponItem(final ItemCouponLayoutBinding binding, final
    CouponVisualListItem item, int position) {
        // fromSelect chooses bindUsableItem for select mode and bindSelectableItem otherwise.
        if (fromSelect) {
            bindUsableItem(binding, item, position);
        } else {
            bindSelectableItem(binding, item, position);
        }
    }
}
