/*
 * Shows messages in a paged list, one row each with a relative or full timestamp, title, content
 * and a show-more label. The paged base class inflates rows through createItemViewHolder and fills
 * them through bindItem, which hands the message to the holder's bind method.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevio.mlw.rentcustomer.model.Message;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.PagedAdapter;
import com.dalmevio.mlw.rentcustomer.util.DateUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

public class MessageListAdapter extends PagedAdapter<Message, MessageListAdapter.ViewHolder> {
    public MessageListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    protected void bindItem(Message item, ViewHolder holder, int position) {
        // The message bound is fetched again with getItem(position) rather than taken from the
        // item argument.
        holder.bind(getItem(position));
    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_item, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_timestamp)
        TextView tvTimeStamp;
        @BindView(R.id.tv_message_title)
        TextView tvTitle;
        @BindView(R.id.tv_message_content)
        TextView tvContent;
        @BindView(R.id.tv_show_more)
        TextView tvShowMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Message message) {
            tvTimeStamp.setText(formatTimestamp(message.getCreate_time()));
            tvTitle.setText(message.getTitle());
            tvContent.setText(message.getContent());
            // Show-more is hidden only when both direction and url are blank; either one being set
            // shows it.
            if (StringUtil.isBlank(message.getDirection()) && StringUtil.isBlank(message.getUrl())) {
                tvShowMore.setVisibility(View.GONE);
            } else {
                tvShowMore.setVisibility(View.VISIBLE);
            }
        }

        private String formatTimestamp(String createTime) {
            // create_time must hold a decimal number; null or non-numeric text makes Long.valueOf
            // throw NumberFormatException.
            Long timestamp = Long.valueOf(createTime);
            int days = DateUtil.dayOffsetFromToday(timestamp);
            // Offsets 0 and -1 get a day word with hours and minutes only; any other offset,
            // earlier or later, falls through to the full pattern.
            if (days == 0) {
                //显示当天时间
                return "今天 " + DateUtil.formatTimestamp(timestamp, "HH:mm");
            } else if (days == -1) {
                //显示昨天
                return "昨天 " + DateUtil.formatTimestamp(timestamp, "HH:mm");
            }
            // The value is multiplied by 1000 before formatting, so a create_time of 1700000000 is
            // passed on as 1700000000000.
            return DateUtil.formatTimestamp(timestamp * 1000, "yyyy-MM-dd HH:mm");
        }
    }
}
