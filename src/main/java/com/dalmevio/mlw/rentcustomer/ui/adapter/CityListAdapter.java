/*
 * RecyclerView adapter that lists city names and shows a checkmark on at most one row. The caller
 * supplies rows with setCities and a preselected city with setSelectedCity. While selectedPosition
 * is -1, binding a row whose id matches that city shows the mark and records its position; after
 * that only the row at selectedPosition shows it. setSelectedPosition lets the caller move the
 * mark directly.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.jinxuan.rentcustomer.R;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ViewHolder> {
    private List<CityEntity> cities;
    private Context context;
    /**
     * 当前选中项。
     */
    private int selectedPosition = -1;
    /**
     * 当前展示的项目中的选中项
     */
    private CityEntity selectedCity;

    public List<CityEntity> getCities() {
        return cities;
    }

    public void setCities(List<CityEntity> cities) {
        // Only stores the reference; the caller has to notify the adapter to redraw.
        this.cities = cities;
    }

    public CityListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvName.setText(cities.get(position).getName());
        // 只要选中项发生了改变，当前项就一定没有被选中
        if (selectedPosition != position) {
            //上一个选中的不等于-1，说明不是第一次选中
            if (selectedPosition != -1) {
                holder.mIvConfirm.setVisibility(View.GONE);
            } else {
                // 说明是第一次选中(或者没有看到打勾的)，选中该item并记录
                if (selectedCity != null && selectedCity.getId().equals(cities.get(position).getId())) {
                    holder.mIvConfirm.setVisibility(View.VISIBLE);
                    selectedPosition = position;
                } else {
                    holder.mIvConfirm.setVisibility(View.GONE);
                }
            }
        } else {
            // Showing the mark here is required because recycled holders may still carry GONE from
            // another row.
            holder.mIvConfirm.setVisibility(View.VISIBLE);
            selectedPosition = position;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_single_choose, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_confirm)
        ImageView mIvConfirm;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Setting -1 returns to matching by selectedCity on the next binds.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setSelectedCity(CityEntity city) {
        this.selectedCity = city;
    }
}
