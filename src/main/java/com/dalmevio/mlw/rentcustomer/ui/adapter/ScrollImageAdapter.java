/*
 * Feeds a ViewPager with one page per image URL, inflating a fresh page view for each position and
 * removing it when the pager drops it. A page with a blank URL gets no image load; others load
 * through ImageLoaderUtil with a placeholder drawable. Tapping any page opens ImagePagerActivity
 * with the full URL list and the tapped index, plays a slide transition and logs an analytics
 * event.
 */
package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoader;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.ui.activity.ImagePagerActivity;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.jinxuan.rentcustomer.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ScrollImageAdapter extends PagerAdapter {
    private ArrayList<String> imageUrls;
    private Activity activity;

    public ScrollImageAdapter(Activity activity, ArrayList<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so instantiateItem is never asked for one.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with no root; the page is attached by container.addView below, and the returned
        // view is the key the pager later passes to destroyItem and isViewFromObject.
        final View view = View.inflate(activity, R.layout.item_scroll_imageview, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv);
        String imageUrl = imageUrls.get(position);
        //加载图片
        if (!StringUtil.isBlank(imageUrl)) {
            ImageLoader.Builder builder = new ImageLoader.Builder();
            builder.setUrl(imageUrl);
            builder.setImageView(imageView);
            builder.setPlaceholderResId(R.drawable.bg_house_img_shade);
            ImageLoader imageLoader = builder
                    .build();
            ImageLoaderUtil.getInstance().load(activity, imageLoader);
        }
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 大图浏览
                Intent intent = new Intent(activity, ImagePagerActivity.class);
                // The whole list goes under the key "date" and the index under "position", so the
                // viewer gets every image and knows which to show first; any reader of this intent
                // must use these same keys.
                intent.putExtra("date", imageUrls);
                intent.putExtra("position", position);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                MobclickAgent.onEvent(activity, "HOUSE_DETAIL_LARGE_IMAGE");
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as its key.
        return view == object;
    }

}
