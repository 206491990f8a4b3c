/*
 * Wraps coupon entities for the coupon adapters and adds a checked flag that a row's status area
 * toggles.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.coupon;

import com.dalmevio.mlw.rentcustomer.model.CouponListEntity;

import java.util.ArrayList;
import java.util.List;

public class CouponVisualListItem extends
                                  BaseCouponListAdapter.BaseCouponVisualListItem<CouponListEntity.CouponEntity> {
    public CouponVisualListItem(CouponListEntity.CouponEntity entity) {
        super(entity);
    }

    /**
     * Starts false for each new wrapper and lasts only as long as that wrapper.
     */
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Throws NullPointerException on a null list; both activities check for null or empty before
     * calling it.
     */
    public static List<CouponVisualListItem> wrap(List<CouponListEntity.CouponEntity> items) {
        List<CouponVisualListItem> items2 = new ArrayList<>();
        for (CouponListEntity.CouponEntity entity : items) {
            items2.add(new CouponVisualListItem(entity));
        }
        return items2;
    }
}
