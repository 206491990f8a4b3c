/*
 * Turns one rental listing into share info for each channel. Every description is rebuilt from the
 * listing fields on each call, so it reflects the entity's current values. The title comes from
 * CommonUtil.pickRandomPromoText each time it is read. The image comes from the default resource
 * via ShareInfoUtil rather than a URL.
 */
package com.dalmevio.mlw.rentcustomer.component.share.content;

import android.content.Context;

import com.dalmevio.mlw.rentcustomer.component.share.info.IShareInfo;
import com.dalmevio.mlw.rentcustomer.component.share.info.ShareInfoUtil;
import com.dalmevio.mlw.rentcustomer.component.share.templet.AbsWarpTemplateShare;
import com.dalmevio.mlw.rentcustomer.model.CityEntity;
import com.dalmevio.mlw.rentcustomer.model.RentDetailEntity;
import com.dalmevio.mlw.rentcustomer.model.source.AppRepository;
import com.dalmevio.mlw.rentcustomer.util.CommonUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;

/**
 * Share info for a rental listing. WeChat reuses the Moments info, and SMS adds a fixed blurb to
 * the text.
 */
public class RentHouseShareContent extends AbsWarpTemplateShare<RentDetailEntity> {

    /**
     * Stays null when no current city is set, and then every channel's target URL is null.
     */
    private String url;
    public RentHouseShareContent(Context context, RentDetailEntity rentDetailEntity) {
        super(context, rentDetailEntity);
        AppRepository appRepository=AppRepository.getInstance();
        CityEntity cityEntity=appRepository.getCurrentCity();
        if(cityEntity!=null){
             // Built once in the constructor from the city's short name and the listing uid, so a
             // later city change does not update it.
             url=String.format("http://%s.m.rentapp.example/rent/detail/%s",cityEntity.getShort_name(),data.getUid());
        }
    }


    @Override
    public IShareInfo getMomentsShareInfo() {
        return new IShareInfo() {
            @Override
            public String getTargetUrl() {
                return url;
            }

            @Override
            public String getDescription() {
                // Joins community, monthly price, district, room and living-room counts with rent
                // type, then area, each followed by a full-width comma. For example, community A,
                // price 3000, district B, 2 rooms, 1 living room, rent type T and blank area give
                // "A，3000元/月，B，2室1厅T，0㎡，".
                StringBuffer sb=new StringBuffer();
                sb.append(data.community);
                sb.append("，");
                sb.append(data.rent_price).append("元/月");
                sb.append("，");
                sb.append(data.district);
                sb.append("，");
                sb.append(data.room).append("室").append(data.living_room).append("厅").append(data.rent_type);
                sb.append("，");
                // A blank build_area is shown as 0 so the area slot is never empty.
                sb.append(StringUtil.isBlank(data.build_area) ? "0" + "㎡" : data.build_area + "㎡");
                sb.append("，");
                return sb.toString();
            }

            @Override
            public String getTitle() {
                // Called on every getTitle, so two reads of the same info may differ.
                return CommonUtil.pickRandomPromoText();

            }

            @Override
            public Integer getImageResId() {
                // Passes this anonymous info so the helper can choose a default image for it.
                return ShareInfoUtil.getDefaultImageResId(this);
            }

            @Override
            public String getImageUrl() {
                // An empty image URL signals that only the drawable from getImageResId is used.
                return "";
            }
        };
    }

    @Override
    public IShareInfo getSmsShareInfo() {
        return new IShareInfo() {
            @Override
            public String getTargetUrl() {
                return url;
            }

            @Override
            public String getDescription() {
                // Same text as the Moments description, but the fixed sentence is appended after
                // the trailing comma.
                StringBuffer sb=new StringBuffer();
                sb.append(data.community);
                sb.append("，");
                sb.append(data.rent_price).append("元/月");
                sb.append("，");
                sb.append(data.district);
                sb.append("，");
                sb.append(data.room).append("室").append(data.living_room).append("厅").append(data.rent_type);
                sb.append("，");
                sb.append(StringUtil.isBlank(data.build_area) ? "0" + "㎡" : data.build_area + "㎡");
                sb.append("，");
                sb.append("带装修，新家电，房租挺便宜。");
                return sb.toString();
            }

            @Override
            public String getTitle() {
                return CommonUtil.pickRandomPromoText();

            }

            @Override
            public Integer getImageResId() {
                return ShareInfoUtil.getDefaultImageResId(this);
            }

            @Override
            public String getImageUrl() {
                return "";
            }
        };
    }

    @Override
    public IShareInfo getWechatShareInfo() {
        return getMomentsShareInfo();
    }

    @Override
    public IShareInfo getQqShareInfo() {
        // Content matches the Moments info, but it is a separate instance with its own copy of the
        // builder code, so editing one does not change the other.
        return new IShareInfo() {
            @Override
            public String getTargetUrl() {
                return url;
            }

            @Override
            public String getDescription() {
                // Keep this in step with the Moments and SMS builders if the listing format
                // changes.
                StringBuffer sb=new StringBuffer();
                sb.append(data.community);
                sb.append("，");
                sb.append(data.rent_price).append("元/月");
                sb.append("，");
                sb.append(data.district);
                sb.append("，");
                sb.append(data.room).append("室").append(data.living_room).append("厅").append(data.rent_type);
                sb.append("，");
                sb.append(StringUtil.isBlank(data.build_area) ? "0" + "㎡" : data.build_area + "㎡");
                sb.append("，");
                return sb.toString();
            }

            @Override
            public String getTitle() {
                return CommonUtil.pickRandomPromoText();

            }

            @Override
            public Integer getImageResId() {
                return ShareInfoUtil.getDefaultImageResId(this);
            }

            @Override
            public String getImageUrl() {
                return "";
            }
        };
    }
}
