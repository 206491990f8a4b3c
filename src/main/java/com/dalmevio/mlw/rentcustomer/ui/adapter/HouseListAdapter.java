/*
 * Binds rented-house list entries into rows of a paged list: cover image, title, subtitle, price,
 * an optional status line, a bookable tag and up to two activity tags. The paged base class drives
 * it, calling createItemViewHolder to inflate a row and bindItem to fill it for each position. The
 * showState flag, chosen by the constructor used, decides whether status text and status-based
 * colouring apply.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.model.RentHouseListEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.PagedAdapter;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

import org.apache.commons.collections4.CollectionUtils;

public class HouseListAdapter extends PagedAdapter<RentHouseListEntity, HouseListAdapter.ViewHolder> {

    /**
     * Set only by the three-argument constructor and false otherwise, in which case status text,
     * title colour and price visibility keep their layout defaults.
     */
    private boolean showState;

    public HouseListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        // Assigns the private context field declared below, which hides the inherited one;
        // bindItem and createItemViewHolder read this field, so each constructor must set it.
        this.context = context;
    }

    public HouseListAdapter(Context context, RecyclerView recyclerView, boolean showState) {
        super(context, recyclerView);
        this.context = context;
        this.showState = showState;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_house_pic)
        ImageView mIvHousePic;
        @BindView(R.id.tv_house_title)
        TextView mTvHouseTitle;
        @BindView(R.id.tv_house_des)
        TextView mTvHouseDes;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_price_unit)
        TextView mTvPriceUnit;
        @BindView(R.id.tv_state)
        TextView mTvState;
        @BindView(R.id.tag_bookable)
        TextView mTvBookable;
        @BindView(R.id.tag_activity_1)
        TextView tvActivity1;
        @BindView(R.id.tag_activity_2)
        TextView tvActivity2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private Context context;

    @Override
    protected void bindItem(RentHouseListEntity item, ViewHolder holder, int position) {
        // A null item leaves the holder's views as they were.
        if (item != null) {
            ImageLoaderUtil.getInstance().loadImage(context, item.getCover_photo(), holder
                    .mIvHousePic);
            holder.mTvHouseTitle.setText(StringUtil.isBlank(item.getTitle()) ? "" : item.getTitle());
            holder.mTvHouseDes.setText(item.getSub_title());
            holder.mTvPrice.setText(item.getRent_price());
            if (showState) {
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mTvState.setText(item.getStatus());
                // A row counts as available when its status equals the literal 出租中 or is_expect is
                // 1. Available rows get the normal title colour, a visible price and the auxiliary
                // state colour. All others are greyed, with the price hidden. Each branch sets all
                // four properties because holders are reused across rows.
                if (TextUtils.equals(item.getStatus(), "出租中") || item.getIs_expect() == 1) {
                    holder.mTvHouseTitle.setTextColor(context.getResources().getColor(R.color.base_text_color));
                    holder.mTvPrice.setVisibility(View.VISIBLE);
                    holder.mTvPriceUnit.setVisibility(View.VISIBLE);
                    holder.mTvState.setTextColor(context.getResources().getColor(R.color.auxiliary_color));
                } else {
                    holder.mTvHouseTitle.setTextColor(context.getResources().getColor(R.color.base_text_color_grey));
                    holder.mTvPrice.setVisibility(View.GONE);
                    holder.mTvPriceUnit.setVisibility(View.GONE);
                    holder.mTvState.setTextColor(context.getResources().getColor(R.color.base_text_color_grey));
                }
            }

            if (item.getIs_expect() == 1) {
                holder.mTvBookable.setVisibility(View.VISIBLE);
            } else {
                holder.mTvBookable.setVisibility(View.GONE);
            }
            // Null or empty activities hide both tags. One activity shows only the first tag. Two
            // or more fill both, so a list of three shows entries 0 and 1 and drops the rest.
            // Every branch sets both visibilities since a recycled holder may still show tags from
            // an earlier row.
            if (CollectionUtils.isEmpty(item.getActivities())) {
                holder.tvActivity1.setVisibility(View.GONE);
                holder.tvActivity2.setVisibility(View.GONE);
            } else if (item.getActivities().size() == 1) {
                holder.tvActivity1.setVisibility(View.VISIBLE);
                holder.tvActivity2.setVisibility(View.GONE);
                holder.tvActivity1.setText(item.getActivities().get(0));
            } else {
                holder.tvActivity1.setVisibility(View.VISIBLE);
                holder.tvActivity2.setVisibility(View.VISIBLE);
                holder.tvActivity1.setText(item.getActivities().get(0));
                holder.tvActivity2.setText(item.getActivities().get(1));
            }
        }
    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching it, so it gets the parent's layout
        // params while RecyclerView attaches it itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_house, parent, false);
        return new ViewHolder(view);
    }
}
