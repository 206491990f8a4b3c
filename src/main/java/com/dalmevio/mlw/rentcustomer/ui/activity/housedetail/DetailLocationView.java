/*
 * Shows a house's location block: a district and region label, a static map image and a tappable
 * area that opens a nearby-places map. bindLocation makes the container visible, sets the label
 * and calls loadMap. loadMap starts the map image load and sets the click handler, using the
 * values captured from that call.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.housedetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.dalmevio.mlw.rentcustomer.databinding.ViewDetailHouseLocationBinding;
import com.dalmevio.mlw.rentcustomer.model.RentDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.MapNearbyActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.LocationImageView;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 房屋详情位置信息
 *
 */

public class DetailLocationView extends LinearLayout {

    public DetailLocationView(Context context) {
        this(context, null);
    }

    public DetailLocationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailLocationView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private ViewDetailHouseLocationBinding binding;
    private Context context;

    private void loadMap(final String title, final String district, final String region, final String community) {
        // The marker icon is made visible only after the map image reports success. Until then it
        // stays as the layout set it.
        if (binding.locationImage != null) {
            binding.locationImage.setOnLoadMapImageListener(new LocationImageView.OnLoadMapImageListener() {
                @Override
                public void onSuccess() {
                    binding.icon.setVisibility(View.VISIBLE);
                }
            });
            // The map query is district and community joined with no separator. The second
            // argument points to a marker image in the app's assets.
            binding.locationImage.loadMap(district + community, "file:///android_asset/marker.png");
        }
        // Tapping divider launches MapNearbyActivity with the values from the latest bindLocation
        // call and records a HOUSE_DETAIL_NEARBY analytics event. Each call replaces the earlier
        // listener.
        binding.divider.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MapNearbyActivity.launch(context, district, region, community, title);
                MobclickAgent.onEvent(context, "HOUSE_DETAIL_NEARBY");
            }
        });

    }

    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_detail_house_location, this, true);
    }

    /**
     * 绑定位置信息
     */
    public void bindLocation(RentDetailEntity entity, String title) {
        binding.container.setVisibility(View.VISIBLE);
        // Example: district A and region B give the label "A B".
        binding.label.setText(entity.district + " " + entity.region);
        loadMap(title, entity.district, entity.region, entity.community);
    }


}
