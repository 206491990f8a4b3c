/*
 * Builds the view for one nearby-places section: a titled block whose rows come from the
 * NearbyEntity's PoiEntity list. At most three rows show at first. With more entries, a "more"
 * section appears; tapping it hides the section and appends the rest to a second container.
 * createSectionView drives the building and calls createPoiItemView for each entry, choosing
 * divider visibility so the last row shown has none.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.mlw.rentcustomer.model.NearbyEntity;
import com.dalmevio.mlw.rentcustomer.model.PoiEntity;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;

import java.util.List;

public class MapSectionView {
    private Context context;
    private NearbyEntity nearbyEntity;
    /**
     * A color resource id, resolved to a color in createSectionView.
     */
    private int backgroundColorRes;

    public MapSectionView(Context context, NearbyEntity nearbyEntity, int backgroundColorRes) {
        this.context = context;
        this.nearbyEntity = nearbyEntity;
        this.backgroundColorRes = backgroundColorRes;
    }

    /**
     * Inflates one row without a parent. A blank title shows as empty text, and a blank detail
     * hides its line. The distance gets an "m" suffix, so 250 shows as "250m".
     */
    public View createPoiItemView(final PoiEntity entity, boolean isShowDivider) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_map_list_one_item, null);
        TextView sectionName = (TextView) itemView.findViewById(R.id.section_name);
        TextView sectionDetail = (TextView) itemView.findViewById(R.id.section_detail);
        TextView sectionDistance = (TextView) itemView.findViewById(R.id.section_distance);
        View dividerView = itemView.findViewById(R.id.divider_section);
        if (isShowDivider) {
            dividerView.setVisibility(View.VISIBLE);
        } else
            dividerView.setVisibility(View.GONE);
        sectionName.setText(StringUtil.emptyIfBlank(entity.getTitle()));
        if (StringUtil.isBlank(entity.getDetail())) {
            sectionDetail.setVisibility(View.GONE);
        } else {
            sectionDetail.setVisibility(View.VISIBLE);
            sectionDetail.setText(entity.getDetail());
        }
        sectionDistance.setText(entity.getDistance() + "m");
        return itemView;
    }

    public View createSectionView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_map_list_hide_more_three, null);
        view.setBackgroundColor(context.getResources().getColor(backgroundColorRes));
        TextView sectionTitle = (TextView) view.findViewById(R.id.section_title);
        sectionTitle.setText(StringUtil.emptyIfBlank(nearbyEntity.getName()));
        final LinearLayout threeContainer = (LinearLayout) view.findViewById(R.id.three_container);
        // Both containers are emptied before rows go in, so only this call's entries appear.
        threeContainer.removeAllViews();
        final LinearLayout moreContainer = (LinearLayout) view.findViewById(R.id.more_container);
        moreContainer.removeAllViews();
        final List<PoiEntity> infos = nearbyEntity.getInfos();
        // A null or empty list shows only the no-data view; the more section stays as inflated.
        if (infos == null || infos.size() == 0) {
            view.findViewById(R.id.no_data_section).setVisibility(View.VISIBLE);
            return view;
        }
        // Every row but the last gets a divider, so three entries give true, true, false.
        if (infos.size() <= 3) {
            for (int i = 0; i < infos.size(); i++) {
                threeContainer.addView(createPoiItemView(infos.get(i), i < infos.size() - 1));
            }
        } else {

            // All of the first three keep dividers because more rows follow below.
            for (int i = 0; i < 3; i++) {
                threeContainer.addView(createPoiItemView(infos.get(i), true));
            }
            final View moreSection = view.findViewById(R.id.more_section);
            moreSection.setVisibility(View.VISIBLE);
            // The section hides itself on the first tap, so the remaining rows are added once.
            // Five entries add rows 3 and 4, with dividers true then false.
            moreSection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moreSection.setVisibility(View.GONE);
                    for (int i = 3; i < infos.size(); i++) {
                        moreContainer.addView(createPoiItemView(infos.get(i), i < infos.size() - 1));

                    }

                }
            });

        }

        return view;

    }

}
