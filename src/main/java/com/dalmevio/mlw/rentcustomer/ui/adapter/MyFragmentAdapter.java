/*
 * Declares a RecyclerView row holder for a group list with five text views, tv_group_name,
 * tv_more, tv_title, tv_start_and_end_time and tv_end_time, each tied to its layout id by a
 * @BindView annotation.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.jinxuan.rentcustomer.R;

class MyFragmentAdapter {
    /**
     * Holds the views of one group row. Its fields are filled only by
     * ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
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

        protected ViewHolder() {
            super(null);
        }
    }
}
