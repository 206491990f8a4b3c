/*
 * A photo pager for the house detail page that keeps a width-to-height ratio and shows a page
 * counter. The constructor inflates the layout and reads the ratio from a styled attribute.
 * setPhotos either falls back to a shade background when there are no URLs, or builds a
 * ScrollImageAdapter and the counter. onMeasure uses the ratio to set the height.
 * dispatchTouchEvent stops parent views from intercepting, so swipes stay with the pager.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.housedetail;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.dalmevio.mlw.rentcustomer.databinding.ViewDetailPagerPhotosBinding;
import com.dalmevio.mlw.rentcustomer.ui.adapter.ScrollImageAdapter;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;

/**
 * 房屋详情图片信息
 *
 */

public class DetailPhotoView extends RelativeLayout {

    public DetailPhotoView(Context context) {
        this(context, null);
    }

    public DetailPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailPhotoView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private ViewDetailPagerPhotosBinding binding;

    private ScrollImageAdapter adapter;

    private Context context;

    /**
     * With one photo or none, the counter is hidden and no page listener is added. Otherwise the
     * counter starts at 1/count and updates on each page selection. With 5 photos, selecting
     * position 2 shows 3/5.
     */
    private void setupPageIndicator(final ArrayList<String> data) {
        final int count = data.size();
        if (count <= 1) {
            binding.tvIndex.setVisibility(View.GONE);
            return;

        }
        binding.tvIndex.setVisibility(View.VISIBLE);
        binding.tvIndex.setText("1/" + count);
        binding.imagesPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tvIndex.setText((position + 1) + "/" + count);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // nothing
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // nothing
            }
        });
    }


    /**
     * 设置房屋图片信息
     *
     * @param urls
     */
    public void setPhotos(ArrayList<String> urls) {

        // A null or empty list only sets the background. noDate keeps its layout state and no
        // adapter is set.
        if (urls == null || urls.size() <= 0) {
            setBackgroundResource(R.drawable.bg_house_img_shade);
        } else {
            binding.noDate.setVisibility(View.GONE);
            // The context is cast to Activity, so when photos are given this view must have been
            // created with an Activity context.
            adapter = new ScrollImageAdapter((Activity) context, urls);
            binding.imagesPager.setAdapter(adapter);
            setupPageIndicator(urls);
        }
    }

    public void initView(Context context, AttributeSet attrs) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_detail_pager_photos, this, true);
        // attrs is null when the one-argument constructor is used. In that case index 0 falls back
        // to 0, which turns ratio sizing off.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                com.dalmevio.mlw.rentcustomer.R.styleable.ATTRS_7F04026A);
        proportion = mTypedArray.getFloat(0, 0.0f);
        // recycle hands the TypedArray back to the framework, so it must not be read after this
        // line.
        mTypedArray.recycle();

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // DOWN and MOVE ask the parent not to intercept later events. UP and CANCEL add nothing.
        // Every event still goes through the normal dispatch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                // 将父控件的事件分发机制屏蔽
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Width divided by height; 0 keeps the size measured by super. The field has no initializer,
     * so the value set by initView during construction is kept.
     */
    private float proportion;


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (proportion == 0f) {
            return;
        }
        // Example: width 1080 with proportion 1.5 gives height 720, and the cast drops any
        // fraction. Only this view's size changes. Children are not measured again for the new
        // height.
        int height = (int) (width / proportion);
        this.setMeasuredDimension(width, height);
    }

    /**
     * The new value takes effect at the next measure pass. This method does not request a layout
     * itself.
     */
    public void setProportion(float proportion) {
        this.proportion = proportion;
    }
}
