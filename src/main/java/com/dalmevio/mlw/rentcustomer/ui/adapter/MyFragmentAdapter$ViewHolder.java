package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jinxuan.rentcustomer.R;

/**
 * Holds the views of one group row. Its fields are filled only by
 * MyFragmentAdapter$ViewHolder_ViewBinding.
 */
class MyFragmentAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_start_and_end_time)
    TextView tvStartAndEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    protected MyFragmentAdapter$ViewHolder() {
        super(null);
    }
}
