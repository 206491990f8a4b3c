/*
 * Fills a house-detail info block from a RentDetailEntity. bindData picks one of two size layouts
 * by rent type. It then sets the rent type, a room description built from the room counts, the
 * floor text and the optional move-in date. The constructors chain down to one that inflates the
 * layout, and bindData writes through that binding.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.housedetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.databinding.ViewDetailHouseInfoBinding;
import com.dalmevio.mlw.rentcustomer.model.RentDetailEntity;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

/**
 * 房屋详情合租信息
 *
 */

public class DetailInfoItemView extends LinearLayout {

    private ViewDetailHouseInfoBinding binding;

    public DetailInfoItemView(Context context) {
        this(context, null);
    }

    public DetailInfoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailInfoItemView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each count is added with its unit only when StringUtil.isEmptyOrZero rejects it. For room 2,
     * living_room 1, washroom 1 and balcony 0 the result is 2室1厅1卫. If all four are skipped the
     * result is an empty string.
     */
    private String buildRoomDescription(RentDetailEntity rentDetailEntity) {
        StringBuilder room = new StringBuilder();
        if (!StringUtil.isEmptyOrZero(rentDetailEntity.room)) {
            room.append(rentDetailEntity.room).append("室");
        }
        if (!StringUtil.isEmptyOrZero(rentDetailEntity.living_room)) {
            room.append(rentDetailEntity.living_room).append("厅");
        }
        if (!StringUtil.isEmptyOrZero(rentDetailEntity.washroom)) {
            room.append(rentDetailEntity.washroom).append("卫");
        }
        if (!StringUtil.isEmptyOrZero(rentDetailEntity.balcony)) {
            room.append(rentDetailEntity.balcony).append("阳台");
        }
        return room.toString();
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_detail_house_info, this, true);
    }

    public void bindData(RentDetailEntity rentDetailEntity) {

        // Only the exact text 合租 chooses the shared layout: viewSize shown, tvSize hidden, with
        // area, house type and direction in separate fields. Any other value, including null,
        // takes the else branch and shows a single size field.
        if (TextUtils.equals(rentDetailEntity.rent_type, "合租")) {
            binding.viewSize.setVisibility(VISIBLE);
            binding.tvSize.setVisibility(GONE);
            // This branch tests the area with isBlank, while the else branch tests it with
            // isEmptyOrZero.
            if (StringUtil.isBlank(rentDetailEntity.build_area)) {
                binding.tvRoomAcreage.setText("");
                binding.tvRoomAcreage.setVisibility(GONE);
            } else {
                binding.tvRoomAcreage.setVisibility(VISIBLE);
                // Example: build_area 15 gives 15m².
                binding.tvRoomAcreage.setText(String.format("%sm²", rentDetailEntity.build_area));
            }
            CommonUtil.setTextOrHide(binding.tvRoomPattern, rentDetailEntity.house_type);
            CommonUtil.setTextOrHide(binding.tvRoomHx, rentDetailEntity.direction);
        } else {
            binding.viewSize.setVisibility(GONE);
            binding.tvSize.setVisibility(VISIBLE);
            if (!StringUtil.isEmptyOrZero(rentDetailEntity.build_area)) {
                binding.tvSize.setText(String.format("%sm²", rentDetailEntity.build_area));
            } else {
                // The text is cleared before hiding, so an area from an earlier bind is not left
                // in the hidden view.
                binding.tvSize.setText("");
                binding.tvSize.setVisibility(GONE);
            }
        }

        binding.tvRentType.setText(StringUtil.emptyIfBlank(rentDetailEntity.rent_type));
        String room = buildRoomDescription(rentDetailEntity);
        binding.tvGoodsList.setText(room);
        // Both values go in through %s. Example: floor 5 and top_floor 18 give 5/18层.
        binding.tvFloor.setText(String.format("%s/%s层", rentDetailEntity.floor, rentDetailEntity.top_floor));

        // A blank description hides the whole date row and clears its text. Otherwise the row is
        // shown with the entity's description.
        if (StringUtil.isBlank(rentDetailEntity.rent_date_desc)) {
            binding.lyRentDate.setVisibility(View.GONE);
            binding.tvRentDate.setText("");
        } else {
            binding.lyRentDate.setVisibility(View.VISIBLE);
            binding.tvRentDate.setText("可随时入住");
            binding.tvRentDate.setText(rentDetailEntity.rent_date_desc);
        }
    }
}
