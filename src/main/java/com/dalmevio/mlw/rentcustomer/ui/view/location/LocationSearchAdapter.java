/*
 * Lists point-of-interest search results from the Baidu map SDK in an AdapterView, with one row
 * per PoiInfo showing its name and address. Each is shortened by
 * EALLLocationAddressAdapter.ellipsize. Rows are recycled through a ViewHolder stored as the row's
 * tag. Tapping a row hands its PoiInfo to the MapSelectedGeoPointListener given at construction.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so getCount is 0 when the constructor receives null; a non-null list is kept
     * by reference, so later changes to it show after notifyDataSetChanged.
     */
    private List<PoiInfo> poiList = new ArrayList<>();

    private MapSelectedGeoPointListener listener;

    public LocationSearchAdapter(Context context, List<PoiInfo> poiList, MapSelectedGeoPointListener listener) {

        this.context = context;
        if (poiList != null)
            this.poiList = poiList;

        this.listener = listener;
    }

    @Override
    public int getCount() {
        return poiList.size();
    }

    @Override
    public Object getItem(int position) {
        return poiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final PoiInfo poi = poiList.get(position);

        ViewHolder holder;
        // A fresh row is inflated and its two TextViews are looked up once; recycled rows reuse
        // the holder from their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.search_location_item, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.address_title);
            holder.detailView = (TextView) convertView.findViewById(R.id.address_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Titles get a limit of 18 and addresses a limit of 28, passed to ellipsize, which decides
        // the exact cut.
        holder.titleView.setText(EALLLocationAddressAdapter.ellipsize(poi.name, 18));
        holder.detailView.setText(EALLLocationAddressAdapter.ellipsize(poi.address, 28));


        // A new listener is set on every bind, so a recycled row reports the PoiInfo it now shows,
        // not the one it was inflated for; with a null listener taps do nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onPoiSelected(poi);
                }
            }
        });

        return convertView;
    }


    static class ViewHolder {

        public TextView titleView;
        public TextView detailView;
    }

    public interface MapSelectedGeoPointListener {
        void onPoiSelected(PoiInfo poi);
    }
}
