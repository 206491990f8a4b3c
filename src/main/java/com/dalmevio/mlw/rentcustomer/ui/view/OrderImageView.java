/*
 * Shows an order's images as a horizontal, scrolling strip of thumbnails and opens a full-screen
 * pager when one is tapped. The constructors lead into init, which inflates the layout, binds the
 * RecyclerView through ButterKnife and then builds the adapter around the imageEntities list.
 * setImages replaces that list's contents in place, so the adapter and the click handler keep
 * seeing the same list object. Thumbnails load each entity's small URL, while the pager gets the
 * full URL of every entity.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.model.ServiceOrderDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.activity.ImagePagerActivity;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.CommonViewHolder;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ImageItemDecoration;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.MyRecyclerViewAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.OnRecyclerViewItemClickListener;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;

public class OrderImageView extends LinearLayout {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initRecyclerView and backed directly by imageEntities; it must exist before
     * setImages is called, which construction ensures.
     */
    private MyRecyclerViewAdapter<ServiceOrderDetailEntity.ImageEntity> adapter;
    /**
     * Never reassigned; setImages copies into it so the adapter's reference to this list stays
     * valid.
     */
    private List<ServiceOrderDetailEntity.ImageEntity> imageEntities = new ArrayList<>();

    /**
     * Taken from the constructor's context and replaceable through setActivity; an item tap starts
     * the pager from whichever activity is held at that moment.
     */
    private Activity activity;

    private OnClickListener clickListener;

    public OrderImageView(Context context) {
        this(context, null);

    }


    private void init(Context context) {
        // The context must be an Activity, otherwise this cast throws ClassCastException and the
        // view cannot be built.
        this.activity = (Activity) context;
        // Passing this as the root attaches the layout's children under this LinearLayout, so the
        // returned view is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_repair_image, this);
        // Binding must happen before initRecyclerView, which uses recyclerView.
        ButterKnife.bind(this, view);

        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new MyRecyclerViewAdapter<ServiceOrderDetailEntity.ImageEntity>(imageEntities) {
            @Override
            public void bindItem(CommonViewHolder holder, ServiceOrderDetailEntity.ImageEntity data, int position) {
                ImageView imageView = (ImageView) holder.findViewCached(R.id.iv_img);

                // Thumbnails use only the small URL; the full URLs are collected separately for
                // the pager.
                ImageLoaderUtil.getInstance().loadImage(recyclerView.getContext(), data.getSmall_url(), imageView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_image_repair;
            }
        };
        recyclerView.addItemDecoration(new ImageItemDecoration(true, 0, 0, 15, 0));

        // Horizontal and not reversed, so images scroll left to right in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new OnRecyclerViewItemClickListener(recyclerView) {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, ImagePagerActivity.class);
                // The full-size URLs of all images are passed together with the tapped position so
                // the pager can open at that image; the cast holds because getImageUrlList builds
                // an ArrayList.
                intent.putExtra("date", (ArrayList<String>) getImageUrlList());
                intent.putExtra("position", position);
                activity.startActivity(intent);
                // Must follow startActivity to replace the default transition with the slide
                // animations.
                activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Builds a fresh list on each call, one URL per entity in adapter order, so indexes match the
     * tapped position; no images gives an empty list.
     */
    private List<String> getImageUrlList() {
        List<String> urlList = new ArrayList<>();
        for (ServiceOrderDetailEntity.ImageEntity entity : imageEntities) {
            urlList.add(entity.getUrl());
        }
        return urlList;
    }

    /**
     * Clears before adding so earlier images never linger, and a null argument leaves the strip
     * empty; notifyDataSetChanged redraws every item because the whole list may have changed.
     */
    public void setImages(List<ServiceOrderDetailEntity.ImageEntity> imageEntities) {
        this.imageEntities.clear();
        if (imageEntities != null) {
            this.imageEntities.addAll(imageEntities);
        }
        adapter.notifyDataSetChanged();
    }

    public void setFlag(boolean flag) {
    }

    public Activity getActivity() {
        return activity;
    }

    public OnClickListener getOnClickListener() {
        return clickListener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    public OrderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public interface OnClickListener {
    }
}
