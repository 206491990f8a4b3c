/*
 * Adapter for the auto-scroll banner pager; the paging and looping come from
 * BaseInfiniteAutoScrollViewPagerAdapter, and this class only builds each page. A page inflates
 * home_banner_item and loads the entity's image URL into its ImageView through ImageLoaderUtil.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoader;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.model.MyBannerEntity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.BaseInfiniteAutoScrollViewPagerAdapter;
import com.jinxuan.rentcustomer.R;

import java.util.List;

public class MyBannerViewPagerAdapter extends BaseInfiniteAutoScrollViewPagerAdapter<MyBannerEntity> {

    public MyBannerViewPagerAdapter(Context context, List<MyBannerEntity> list, AutoScrollViewPager viewPager) {
        super(context, list, viewPager);
    }

    @Override
    protected View createItemView(LayoutInflater inflater, ViewGroup container, int position, MyBannerEntity bannerEntity) {
        // Inflated with attachToRoot false, so the view is returned rather than added to the
        // container here.
        View view = inflater.inflate(R.layout.home_banner_item, container, false);
        ImageView imageView = view.findViewById(R.id.image);
        ImageLoader.Builder builder = new ImageLoader.Builder();
        builder.setUrl(bannerEntity.image);
        builder.setImageView(imageView);
        // The load runs at priority 100, with bg_banner_loading shown until the image arrives.
        builder.setPriority(100);
        builder.setPlaceholderResId(R.drawable.bg_banner_loading);
        ImageLoader imageLoader = builder.build();
        ImageLoaderUtil.getInstance().load(context, imageLoader);
        return view;
    }
}
