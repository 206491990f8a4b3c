package com.dalmevio.mlw.rentcustomer.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoader;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.ui.view.HackyViewPager;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;

/**
 * Full-screen image viewer: the URLs come in the "date" extra and the first page shown in
 * "position". A tap on an image closes the viewer; the indicator reads "current/total".
 */
public class ImagePagerActivity extends BaseBaseActivity {

    private ArrayList<String> imageUrls;
    private TextView indicatorText;

    @Override
    protected Drawable createWindowBackground() {
        return new ColorDrawable(Color.BLACK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        imageUrls = (ArrayList<String>) getIntent().getSerializableExtra("date");
        int position = getIntent().getIntExtra("position", 0);
        HackyViewPager pager = (HackyViewPager) findViewById(R.id.vp_images);
        indicatorText = (TextView) findViewById(R.id.tv_indicator);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        pager.setCurrentItem(position);
        showIndicator(position);
    }

    private void showIndicator(int position) {
        indicatorText.setText((position + 1) + "/" + imageUrls.size());
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_right_out);
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader imageLoader = new ImageLoader.Builder()
                    .setUrl(imageUrls.get(position))
                    .setImageView(imageView)
                    .build();
            ImageLoaderUtil.getInstance().load(ImagePagerActivity.this, imageLoader);
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
