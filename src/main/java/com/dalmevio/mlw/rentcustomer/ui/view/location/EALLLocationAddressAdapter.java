/*
 * Renders the nearby-place list for the location picker, with one row per PoiInfo in a list that
 * the hosting activity also holds and fills. Row 0 gets a header title above the full place name,
 * while later rows show a shortened name as their title. Selection is tracked both by
 * selectedIndex and by the hasCaterDetails flag on each PoiInfo, which drives the row's check
 * icon. A row tap moves both markers, passes the choice to an EALLSendLocationActivity host,
 * redraws the list, and then calls the external click listener.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;

public class EALLLocationAddressAdapter extends BaseAdapter {
	/**
	 * Caches a row's subviews; it is stored as the row's tag so that recycled rows skip the
	 * findViewById lookups.
	 */
	static class ViewHolder {
		public TextView titleView;
		public TextView detailView;
		public ImageView selectionIcon;
		public TextView nameView;
	}

	private Context context;
	private List<PoiInfo> items = new ArrayList<PoiInfo>();
	private OnClickListener itemClickListener;
	/**
	 * Index of the row whose flag is set; it must stay within items, because a tap calls
	 * items.get(selectedIndex) to clear the old flag before moving it.
	 */
	private int selectedIndex = 0;
	/**
	 * Picks which of the two header strings row 0 shows.
	 */
	private boolean showCurrentTitle = true;

	public EALLLocationAddressAdapter(Context context, List<PoiInfo> items) {
		this.context = context;
		// The list is held by reference, so the activity's later clear and add calls show up here
		// once notifyDataSetChanged runs.
		this.items = items;
		selectedIndex = 0;
	}

	/**
	 * Newlines become spaces; an over-long input is cut to maxLen chars, loses one trailing comma
	 * or comma-space, and gets "..." appended. Example with maxLen 16: "abcdefghijklmno, tail" is
	 * cut to "abcdefghijklmno,", the comma is dropped, and the result is "abcdefghijklmno...".
	 * Null input gives "".
	 */
	public static final String ellipsize(String input, int maxLen) {
		if (input == null)
			return "";

		String shortName;
		if (input.length() <= maxLen) {
			shortName = input.replace("\n", " ");
		} else {
			shortName = input.substring(0, maxLen);
			shortName = shortName.replace("\n", " ");
			if (shortName.endsWith(","))
				shortName = shortName.substring(0, shortName.length() - 1);
			else if (shortName.endsWith(", "))
				shortName = shortName.substring(0, shortName.length() - 2);
			shortName += "...";
		}
		return shortName;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void setShowCurrentTitle(boolean showCurrentTitle) {
		this.showCurrentTitle = showCurrentTitle;
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {

		return items.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder holder = null;
		final PoiInfo info = items.get(position);
		// A null convertView means a new row must be inflated; otherwise the recycled row's tag
		// already holds its ViewHolder.
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.address_list_item, parent, false);
			holder.selectionIcon = (ImageView) view.findViewById(R.id.address_selection);
			holder.titleView = (TextView) view.findViewById(R.id.address_title);
			holder.detailView = (TextView) view.findViewById(R.id.address_detail);
			holder.nameView = (TextView) view.findViewById(R.id.address_first);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		// Every branch sets the title and the name visibility, because a recycled row may carry
		// values left over from another position.
		if (position == 0) {
			if (showCurrentTitle) {
				holder.titleView.setText(R.string.location_str_1);
			} else {
				holder.titleView.setText(R.string.location_str_2);
			}
			holder.nameView.setText(info.name);
			holder.nameView.setVisibility(View.VISIBLE);
		} else {
			holder.titleView.setText(ellipsize(info.name, 16));
			holder.nameView.setVisibility(View.GONE);
		}

		holder.detailView.setText(ellipsize(info.address, 25));

		// The flag, not selectedIndex, decides the icon, so the activity can choose a row by
		// setting the flag directly.
		if (info.hasCaterDetails) {
			holder.selectionIcon.setVisibility(View.VISIBLE);
		} else {
			holder.selectionIcon.setVisibility(View.GONE);
		}
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The old flag must be cleared before selectedIndex moves; otherwise two rows
				// would show the icon.
				items.get(selectedIndex).hasCaterDetails = false;
				selectedIndex = position;
				items.get(selectedIndex).hasCaterDetails = true;
				// The host is told before the external listener runs, so that listener already
				// sees the new selectedPoi.
				if (context instanceof EALLSendLocationActivity) {
					((EALLSendLocationActivity) context).setSelectedPoi(items.get(selectedIndex));
				}
				notifyDataSetChanged();
				if (itemClickListener != null) {
					itemClickListener.onClick(v);
				}
			}
		});
		return view;
	}

	public void setItemClickListener(OnClickListener listener) {
		this.itemClickListener = listener;
	}

}
