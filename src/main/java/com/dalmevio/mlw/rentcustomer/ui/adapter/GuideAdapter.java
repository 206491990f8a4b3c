/*
 * Pages through a list of drawable resource ids, one full-size ImageView per page. instantiateItem
 * adds the ImageView to the container and returns the view itself as the page key.
 * isViewFromObject therefore matches by identity, and destroyItem can remove that key directly as
 * a view.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuideAdapter extends PagerAdapter {

    Context context;
    List<Integer> imageIds;

    public GuideAdapter(Context context, List<Integer> imgIds) {
        this.context = context;
        this.imageIds = imgIds;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageIds.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // position indexes imageIds, and getCount keeps it below imageIds.size().
        imageView.setImageResource(imageIds.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
