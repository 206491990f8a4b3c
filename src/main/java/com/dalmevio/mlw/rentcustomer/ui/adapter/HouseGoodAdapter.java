/*
 * Shows a fixed grid of house amenities from the house_config string array. An amenity whose name
 * appears in the parsed selection list gets its full icon and dark text. All others get an empty
 * icon and lighter text.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;

public class HouseGoodAdapter extends BaseAdapter {
    private Context context;
    private String[] names;
    private int[] iconResIds, emptyIconResIds;
    private ArrayList<String> selectedNames;

    public HouseGoodAdapter(Context mContext) {
        this.context = mContext;
        this.names = mContext.getResources().getStringArray(R.array.house_config);
        // Both icon arrays line up with names by index. getView reads them at every position below
        // names.length, so each array needs at least as many entries as house_config.
        this.iconResIds = new int[]{R.drawable.ic_bed, R.drawable.ic_closet, R.drawable.ic_tv, R.drawable.ic_desk, R.drawable.ic_chair,
                R.drawable.ic_fridge, R.drawable.ic_washer, R.drawable.ic_aircondition, R.drawable.ic_gas, R.drawable.ic_calorifier};
        this.emptyIconResIds = new int[]{R.drawable.ic_no_bed, R.drawable.ic_no_closet, R.drawable.ic_no_tv, R.drawable.ic_no_desk, R.drawable.ic_no_chair,
                R.drawable.ic_no_fridge, R.drawable.ic_no_washer, R.drawable.ic_no_aircondition, R.drawable.ic_no_gas, R.drawable.ic_no_calorifier};
        this.selectedNames = new ArrayList<>();
    }

    /**
     * Splits on ';' and adds each part, so "a;b" adds "a" and "b". A blank or null input becomes
     * "", which adds one empty entry. The list is never cleared, so repeated calls pile up
     * entries. Call notifyDataSetChanged afterwards if rows are already shown.
     */
    public void parseSelections(String selections) {
        if (StringUtil.isBlank(selections)) {
            selections = "";
        }
        for (String s : selections.split(";")) {
            this.selectedNames.add(s);
        }
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps its holder in the view tag, so inflating and binding happen only
        // for new rows.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_house_goods, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvName.setText(names[position]);
        // Matching is an exact string comparison between the array entry and the parsed parts, so
        // extra spaces around a name in the input stop it from matching.
        if (selectedNames.contains(names[position])) {
            holder.mIvItem.setImageResource(iconResIds[position]);
            holder.mTvName.setTextColor(context.getResources().getColor(R.color.base_text_color_dark_grey));
        } else {
            holder.mIvItem.setImageResource(emptyIconResIds[position]);
            holder.mTvName.setTextColor(context.getResources().getColor(R.color.base_text_color_grey));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_item)
        ImageView mIvItem;
        @BindView(R.id.tv_name)
        TextView mTvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
