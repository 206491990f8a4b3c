/*
 * Shows a coupon popup with a top image, a vertical list of coupons and one confirm button, all
 * filled from a MainCouponInfoEntity when the dialog is built. The constructor inflates the
 * layout, sizes the window, hands the coupon list to the nested Adapter and then styles the header
 * and the button. Callers only chain setShareListener and call showDialog. Clicks from the layout
 * reach onClick through the binding's click listener, which either closes the dialog or runs the
 * share listener and then closes it.
 */
package com.dalmevio.mlw.rentcustomer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.dalmevio.mlw.rentcustomer.databinding.DialogMainCouponInfoBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ItemMainCouponBinding;
import com.dalmevio.mlw.rentcustomer.model.CouponListEntity;
import com.dalmevio.mlw.rentcustomer.model.MainCouponInfoEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBaseAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBindingViewHolder;
import com.dalmevio.mlw.rentcustomer.util.DrawableUtils;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

import java.util.List;

public class MainCouponInfoDialog implements View.OnClickListener {
    private Context context;
    private DialogMainCouponInfoBinding binding;
    private Dialog dialog;

    private View.OnClickListener clickListener;

    private Adapter adapter;

    public MainCouponInfoDialog(Context context, MainCouponInfoEntity couponInfoEntity) {
        this.context = context;
        // Inflated without a parent; the Dialog becomes its only container through setContentView
        // below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_main_coupon_info, null, false);
        dialog = new Dialog(context, R.style.OverdueDetailDialog);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width comes from a dimension resource, truncated to whole pixels; the height wraps the
        // content, so the length of the coupon list decides the dialog height.
        params.width = (int)(context.getResources().getDimension(R.dimen.dialog_with2));
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // The layout routes its clickable views to onClick through this binding variable, so no
        // listeners are set on the buttons here.
        binding.setClickListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Each entry of coupon_info becomes one row; Adapter.bindItemView decides how each coupon
        // type is rendered.
        adapter = new Adapter(context, couponInfoEntity.coupon_info);
        binding.recyclerView.setAdapter(adapter);

        bindCouponInfo(couponInfoEntity);
    }


    private void bindCouponInfo(MainCouponInfoEntity couponInfoEntity) {
        // The same radius feeds both rounded drawables below.
        float imageRoundSize = context.getResources().getDimension(R.dimen.dimen_dp_6);

        int phoneBgColor = context.getResources().getColor(R.color.main_coupon_dialog_bg_color_1);
        DrawableRequestBuilder<String> builder = Glide.with(context).load(couponInfoEntity.active_info.top_image_url);
        // Placeholder shown until the image loads; its RectF carries the radius in the first two
        // slots, while the content background below carries it in the last two.
        builder.placeholder(DrawableUtils.createRoundedRect(context, phoneBgColor, new RectF(imageRoundSize, imageRoundSize, 0, 0)));
        builder.into(binding.imageView);

        // getBgColor may return null, in which case the resource colour is used instead.
        Integer bgColor = couponInfoEntity.getBgColor();
        if (bgColor == null) {
            bgColor = context.getResources().getColor(R.color.main_coupon_dialog_bg_color_2);
        }
        binding.contentLayout.setBackground(DrawableUtils.createRoundedRect(context, bgColor, new RectF(0, 0, imageRoundSize, imageRoundSize)));

        // The button label depends on whether the active info asks for sharing.
        binding.confirmButton.setText(couponInfoEntity.active_info.showShareButton() ? R.string.share_to_get: R.string.receive_coupon);
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Stored, not invoked; onClick calls it on a bt_share tap, before the dialog closes. Returns
     * this so it can be chained before showDialog.
     */
    public MainCouponInfoDialog setShareListener(View.OnClickListener shareListener) {
        this.clickListener = shareListener;
        return this;
    }

    public void showDialog() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Ids other than iv_close and bt_share are ignored.
        int i = v.getId();
        if (i == R.id.iv_close) {
            dismissDialog();
        } else if (i == R.id.bt_share) {
            // The listener runs first and the dialog is dismissed afterwards; with no listener a
            // tap just closes the dialog.
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            dismissDialog();
        }
    }


    /**
     * Renders one row per coupon, choosing the amount text and the description line by
     * coupon_type.
     */
    private static class Adapter extends RecyclerViewBaseAdapter<CouponListEntity.CouponEntity, RecyclerViewBindingViewHolder> {

        public Adapter(Context context, List<CouponListEntity.CouponEntity> items) {
            super(context, items);
        }

        /**
         * Wraps str and sets the characters from start (inclusive) to end (exclusive) in the
         * smaller coupon money text size; the rest keep the view's own size. For example, start 0
         * and end 1 shrink only the first character.
         */
        private SpannableString createPriceSpan(String str, int start, int end) {
            SpannableString s = new SpannableString(str);
            s.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.coupon_money_small_text_size)), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return s;
        }
        @Override
        public RecyclerViewBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same item layout, so viewType is not consulted.
            return RecyclerViewBindingViewHolder.create2(context, parent, R.layout.item_main_coupon);
        }

        @Override
        protected void bindItemView(RecyclerViewBindingViewHolder holder, int position) {
            ItemMainCouponBinding binding = (ItemMainCouponBinding) holder.getBinding();
            CouponListEntity.CouponEntity couponEntity = getItem(position);

            binding.titleView.setText(couponEntity.coupon_name);
            binding.expiryDateView.setText(couponEntity.continued_date);
            String priceStr;
            // Types 1 and 2 show a two-decimal amount with its first character shrunk, 3 shows a
            // discount with its last character shrunk, and 4 shows a fixed free label. Any other
            // type sets no amount or description text.
            switch (couponEntity.coupon_type) {
                case 1:
                    priceStr = context.getString(R.string.price_xx, StringUtil.formatFloat(couponEntity.deduction_amount, 2, false));
                    binding.moneyView.setText(createPriceSpan(priceStr, 0, 1));
                    // Type 1 also shows the use_condition threshold, formatted like the amount.
                    binding.moneyDescView.setText(context.getString(R.string.coupon_man_jian_xx, StringUtil.formatFloat(couponEntity.use_condition, 2, false)));
                    // Set visible explicitly because types 3 and 4 hide this view and rows are
                    // reused.
                    binding.moneyDescView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    priceStr = context.getString(R.string.price_xx, StringUtil.formatFloat(couponEntity.deduction_amount, 2, false));
                    binding.moneyView.setText(createPriceSpan(priceStr, 0, 1));
                    binding.moneyDescView.setText(context.getString(R.string.coupon_li_jian));
                    binding.moneyDescView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    // direct_discount is multiplied by 10 before one-decimal formatting, e.g. 0.85
                    // becomes 8.5.
                    priceStr = context.getString(R.string.coupon_xx_discount, StringUtil.formatFloat(couponEntity.direct_discount * 10, 1, false));
                    binding.moneyView.setText(createPriceSpan(priceStr, priceStr.length()-1, priceStr.length()));
                    binding.moneyDescView.setVisibility(View.GONE);
                    break;
                case 4:
                    binding.moneyView.setText(context.getString(R.string.coupon_free));
                    binding.moneyDescView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
