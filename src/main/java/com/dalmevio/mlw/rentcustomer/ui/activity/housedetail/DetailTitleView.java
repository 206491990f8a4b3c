/*
 * Shows a house's title block: the title, either the price or the status, and a row of feature
 * tags, all chosen from the RentDetailEntity given to bindEntity after the constructor has
 * inflated the layout.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.housedetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.databinding.ViewDetailHouseTitleBinding;
import com.dalmevio.mlw.rentcustomer.model.RentDetailEntity;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.jinxuan.rentcustomer.R;

public class DetailTitleView extends LinearLayout {
	private Context context;

	private ViewDetailHouseTitleBinding binding;

	public void bindEntity(RentDetailEntity entity) {
		binding.tvTitle.setText(entity.title);
		binding.tvStatus.setText(entity.status);
		binding.tvRentPrice.setText(entity.rent_price);
		// The status replaces the price only when the house is neither 出租中 nor reservable;
		// otherwise the price row shows.
		if (!TextUtils.equals(entity.status, "出租中") && !entity.canReserve()) {
			binding.tvStatus.setVisibility(View.VISIBLE);
			binding.llPrice.setVisibility(GONE);
		} else {
			binding.tvStatus.setVisibility(GONE);
			binding.llPrice.setVisibility(View.VISIBLE);
		}
		// The tag row is hidden only when all four flags are 0 and reserving is off; inside it,
		// each tag shows only for a flag of exactly 1, so any other value counts as off.
		if (entity.has_balcony == 0 && entity.has_bathroom == 0 && entity.is_short_rent == 0 && entity.is_special_room == 0 && !entity.canReserve()) {
			binding.llTags.setVisibility(GONE);
		} else {
			binding.llTags.setVisibility(View.VISIBLE);
			binding.tvBalcony.setVisibility(entity.has_balcony == 1 ? VISIBLE : GONE);
			binding.tvBathroom.setVisibility(entity.has_bathroom == 1 ? VISIBLE : GONE);
			binding.tvShortRent.setVisibility(entity.is_short_rent == 1 ? VISIBLE : GONE);
			binding.tvSpecialRoom.setVisibility(entity.is_special_room == 1 ? VISIBLE : GONE);
			binding.tvReserve.setVisibility(entity.canReserve()?VISIBLE:GONE);
		}

		//如果没有第二行的数据则需要设置距离底部 padding值
		if(binding.llTags.getVisibility() == GONE){
			// The 20dp is converted to pixels for the screen's density before it is applied.
			binding.llPrice.setPadding(0,0,0,DisplayUtil.dp2px(context,20.0F));
		}

	}

	public DetailTitleView(Context context) {
		this(context, null);
	}

	public DetailTitleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DetailTitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * The binding is attached to this layout, and bindEntity relies on it and the context being
	 * set here before it is called.
	 */
	private void initView(Context context) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		binding = DataBindingUtil.inflate(inflater, R.layout.view_detail_house_title, this, true);
	}

}
