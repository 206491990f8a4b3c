/*
 * Feeds a ViewPager with banner pages that appear endless: with more than one banner, the page
 * count is multiplied and each position is mapped back onto the list with a modulo. Each page
 * loads its picture through the image loader. When tapped, it opens the banner's redirect URL in a
 * web screen and records an analytics event.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoader;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.model.BannerEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.WebActivity;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private Activity activity;
    private List<BannerEntity> banners;

    public BannerAdapter(Activity activity, List<BannerEntity> images) {
        this.activity = activity;
        this.banners = images;
    }

    /**
     * Number of actual banners, unlike getCount, which returns the inflated virtual count.
     */
    public int getRealCount() {
        if (banners == null) {
            return 0;
        }
        return banners.size();
    }

    @Override
    public int getCount() {
        if (banners == null) {
            return 0;
        }
        if (banners.size() > 1) {
            // With several banners the count is inflated so paging appears to wrap; for example, 3
            // banners report 3000 pages. A single banner stays at 1 so it cannot be swiped onto
            // copies of itself.
            return banners.size() * 1000;
        }
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View root = LayoutInflater.from(activity).inflate(R.layout.home_banner_item, container, false);
        ImageView ivBanner = (ImageView) root.findViewById(R.id.image);

        // The modulo maps a virtual position back to a banner: with 3 banners, position 1004 shows
        // banner 1004 % 3 = 2.
        final BannerEntity banner = banners.get(position % banners.size());


        if (StringUtil.isBlank(banner.getMobile_banner_pic_url())) {
            ivBanner.setImageResource(R.drawable.bg_banner_loading);
        } else {
            ImageLoader.Builder builder = new ImageLoader.Builder();
            builder.setUrl(banner.getMobile_banner_pic_url());
            builder.setImageView(ivBanner);
            builder.setPriority(100);
            builder.setPlaceholderResId(R.drawable.bg_banner_loading);
            builder.setErrorResId(R.drawable.bg_banner);
            ImageLoader imageLoader = builder.build();

            ImageLoaderUtil.getInstance().load(activity, imageLoader);
            // The redirect URL is stored only when a picture URL exists; with a blank picture the
            // freshly inflated view has no tag, so its click handler returns early.
            ivBanner.setTag(banner.getMobile_redirect_url());
        }

        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = (String) v.getTag();
                if (StringUtil.isBlank(url)) {
                    return;
                }

                WebActivity.startWithTitle(activity, url, banner.getActivity_name());
                MobclickAgent.onEvent(activity, "HOME_BANNER");
            }
        });
        container.addView(root);
        return root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-create its pages on
        // notifyDataSetChanged, so replaced banner data is shown.
        return POSITION_NONE;
    }

}
