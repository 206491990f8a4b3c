/*
 * Shows rental houses as rows of the item_home_house layout, each with a cover image, title,
 * subtitle, rent price and a short rent tag. The list comes in through the constructor and is read
 * on every bind. getHouses hands back that same list, so changes to it appear once the caller
 * notifies the adapter. A null list shows no rows.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.model.RentHouseListEntity;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

import java.util.List;

public class SimpleHouseListAdapter extends RecyclerView.Adapter<SimpleHouseListAdapter.ViewHolder> {
    private Context context;
    private List<RentHouseListEntity> houses;

    public SimpleHouseListAdapter(Context context, List<RentHouseListEntity> houses) {
        this.context = context;
        this.houses = houses;
    }

    public List<RentHouseListEntity> getHouses() {
        return houses;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return houses == null ? 0 : houses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RentHouseListEntity item = houses.get(position);
        // Null entries are skipped, and that holder's views keep what they last showed. Otherwise
        // every field is set on each bind: a blank title becomes "". The short rent tag is visible
        // only when the flag is exactly 1; with 0 or 2 it is gone.
        if (item != null) {
            //加载图片
            ImageLoaderUtil.getInstance().loadImage(context, item.getCover_photo(), holder.mIvHousePic);
            //标题
            holder.mTvHouseTitle.setText(StringUtil.isBlank(item.getTitle()) ? "" : item.getTitle());
            //描述
            holder.mTvHouseDes.setText(item.getSub_title());
            //租金
            holder.mTvPrice.setText(item.getRent_price());
            //短租标签
            holder.mTvShortTag.setVisibility(item.getIs_short_rent() == 1? View.VISIBLE: View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_house, parent, false);
        return new ViewHolder(view);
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
        @BindView(R.id.tag_short)
        TextView mTvShortTag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
