/*
 * Builds a horizontal row of room cards for a house's roommates. bindData stores the id of the
 * house being viewed, then addRoomateViews inflates one card per RoommateInfoEntity through
 * createRoomateView and appends it to the binding's photo container, spacing every card but the
 * last. Each card shows either rent details with a link to that room's own detail page, or the
 * occupant's stay period and gender, depending on the room's status text.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.housedetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.databinding.ViewDetailRoomateBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ViewDetailRoomatesBinding;
import com.dalmevio.mlw.rentcustomer.model.RentDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.RoommateInfoEntity;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class DetailRoomateGalleryView extends LinearLayout {
	private ViewDetailRoomatesBinding roomatesBinding;

	private LayoutInflater inflater;

	private Context context;

	/**
	 * Id of the house the screen is showing; a rented room whose document id equals it is labelled
	 * as the current room instead of getting a detail link.
	 */
	private String currentDocumentId;

	private View createRoomateView(final RoommateInfoEntity roommate) {
		// Inflated without attaching to the container, so addRoomateViews decides the layout
		// params when it adds the card.
		ViewDetailRoomateBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_detail_roomate, roomatesBinding.llPhotoContainer, false);
		binding.tvRoomCode.setText(StringUtil.emptyIfBlank(roommate.getRoom_code()));
		binding.tvStatus.setText(StringUtil.emptyIfBlank(roommate.getStatus()));
		binding.llRoommateInfo.setVisibility(GONE);
		binding.llRentInfo.setVisibility(View.VISIBLE);
		// A blank or zero area hides the label; otherwise an area of "12" is shown as "12m²".
		if(StringUtil.isEmptyOrZero(roommate.getRent_area())){
			binding.tvRentArea.setVisibility(GONE);
			binding.tvRentArea.setText("");
		}else{
			binding.tvRentArea.setVisibility(View.VISIBLE);
			binding.tvRentArea.setText(String.format("%sm²", roommate.getRent_area()));
		}

		CommonUtil.setTextOrHide(binding.tvDirection, roommate.getDirection());
		// Only the exact status text 出租中 takes the rent branch; any other status, including null,
		// shows the occupant's details instead.
		if (TextUtils.equals(roommate.getStatus(), "出租中")) {
			binding.llRentInfo.setVisibility(View.VISIBLE);
			binding.llRoommateInfo.setVisibility(GONE);
			binding.tvStatus.setTextColor(context.getResources().getColor(R.color.auxiliary_color));
			binding.tvPriceOrGender.setText(String.format("%s元/月", StringUtil.emptyIfBlank(roommate.getRent_price())));
			if (TextUtils.equals(roommate.getDocument_id(), currentDocumentId)) {
				binding.tvViewDetail.setText("当前房间");
				binding.tvViewDetail.setTextColor(context.getResources().getColor(R.color.base_text_color_grey));
				binding.tvViewDetail.setBackgroundResource(R.color.gray_line_color);
				// An empty listener replaces any earlier one, so tapping the current room does
				// nothing.
				binding.tvViewDetail.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
					}
				});
			} else {
				binding.tvViewDetail.setText("查看详情");
				binding.tvViewDetail.setTextColor(context.getResources().getColor(R.color.primary_color));
				binding.tvViewDetail.setBackgroundResource(R.drawable.bg_border_red);
				binding.tvViewDetail.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						HouseDetailActivity.start(context, roommate.getUid());
						MobclickAgent.onEvent(context, "HOUSE_DETAIL_ROOM");
					}
				});
			}
		} else {
			binding.llRentInfo.setVisibility(GONE);
			binding.llRoommateInfo.setVisibility(View.VISIBLE);
			binding.tvStatus.setTextColor(context.getResources().getColor(R.color.base_text_color_grey));
			binding.tvStayPeriod.setText(formatStayPeriod(roommate));
			// Without roommate details the gender text is cleared rather than left as it came from
			// the layout.
			if (roommate.getRoommates_detail() != null) {
				binding.tvPriceOrGender.setText(CommonUtil.toGenderLabel(roommate.getRoommates_detail().getClient_gender()));
			} else {
				binding.tvPriceOrGender.setText("");
			}
		}
		return binding.getRoot();
	}

	/**
	 * Joins the formatted start and end with 至, skipping blank parts: both present gives
	 * "start至end", only an end gives "至end", and neither gives an empty string.
	 */
	private String formatStayPeriod(RoommateInfoEntity roommate) {
		StringBuilder stringBuilder = new StringBuilder();
		if (!StringUtil.isBlank(roommate.getStart_time())) {
			stringBuilder.append(DateUtil.formatYearMonth(roommate.getStart_time()));
		}
		if (!StringUtil.isBlank(roommate.getEnd_time())) {
			stringBuilder.append("至" + DateUtil.formatYearMonth(roommate.getEnd_time()));
		}
		return stringBuilder.toString();
	}

	/**
	 * Must run before any card is created, since createRoomateView needs the context, inflater and
	 * container set here.
	 */
	private void initView(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		roomatesBinding = DataBindingUtil.inflate(inflater, R.layout.view_detail_roomates, this, true);
	}

	private void addRoomateViews(List<RoommateInfoEntity> roommates) {
		int length = roommates.size();
		for (int i = 0; i < length; i++) {
			View view = createRoomateView(roommates.get(i));
			// With three roommates, the first two get a 15dp right margin and the last is added
			// with default params, so no gap trails the row.
			if (i < length - 1) {
				roomatesBinding.llPhotoContainer.addView(view, getRightMarginLayoutParam());
			} else {
				roomatesBinding.llPhotoContainer.addView(view);
			}

		}
	}

	private MarginLayoutParams getRightMarginLayoutParam() {
		MarginLayoutParams layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.rightMargin = DisplayUtil.dp2px(context, 15.0F);
		return layoutParams;
	}


	/**
	 * currentDocumentId is stored first because createRoomateView reads it while the cards are
	 * built.
	 */
	public void bindData(RentDetailEntity entity, String currentDocumentId) {
		this.currentDocumentId = currentDocumentId;
		addRoomateViews(entity.roommate_info);
	}

	public DetailRoomateGalleryView(Context context) {
		this(context, null);
	}

	public DetailRoomateGalleryView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DetailRoomateGalleryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

}
