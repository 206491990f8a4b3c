/*
 * Shows three lists from merge_filter_list and turns a tap in any of them into one call on an
 * OnItemClickListener. A single ItemClickSupport handler is attached to all three RecyclerViews,
 * and onItemClick picks the left, middle or right callback from the id of the tapped list. Callers
 * supply an adapter for each list through chainable setters. The middle and right adapters are
 * also kept so that setMiddleList and setRightList can redraw them, which means those setters must
 * run first. setRightList also hides the right list when it has nothing to show.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.filter.typeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.component.image_pick.adapter.CustomImageRecyclerAdapter;
import com.dalmevio.mlw.rentcustomer.model.filter.IFilterEntitySelections;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.ItemClickSupport;
import com.jinxuan.rentcustomer.R;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AreaFilterListView<T extends IFilterEntitySelections> extends LinearLayout implements ItemClickSupport.OnItemClickListener {
    /**
     * Receives the routed clicks; while it is null, taps are ignored because every branch of
     * onItemClick checks it.
     */
    private OnItemClickListener<IFilterEntitySelections> itemClickListener;


    private RecyclerView leftRecyclerView;
    private RecyclerView middleRecyclerView;
    private RecyclerView rightRecyclerView;

    /**
     * Kept only so setMiddleList and setRightList can call notifyDataSetChanged; the left adapter
     * is handed to its RecyclerView and not stored.
     */
    private CustomImageRecyclerAdapter<T> middleAdapter;
    private CustomImageRecyclerAdapter<T> rightAdapter;

    public AreaFilterListView(Context context) {
        this(context, null);
    }

    public void setLeftCheckedPosition(int position){

    }
    /**
     * Both inflating constructors run initView, and the one-argument constructor reaches it
     * through this one with null attributes, so the three lists exist after any constructor.
     */
    public AreaFilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AreaFilterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // The layout is inflated into this view, so the findViewById calls below only succeed
        // after this line.
        inflate(context, R.layout.merge_filter_list, this);

        leftRecyclerView=findViewById(R.id.lv_left);
        middleRecyclerView =findViewById(R.id.lv_middle);
        rightRecyclerView=findViewById(R.id.lv_right);

        // One listener serves all three lists, which is why onItemClick has to tell them apart by
        // parent id.
        ItemClickSupport.of(leftRecyclerView).setOnItemClickListener(this);
        ItemClickSupport.of(middleRecyclerView).setOnItemClickListener(this);
        ItemClickSupport.of(rightRecyclerView).setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(RecyclerView parent, int position, View view) {
        // A parent whose id is none of the three falls through and nothing is reported. The
        // position is passed on unchanged, e.g. the third row of the middle list gives
        // onMiddleItemClick(2).
        switch (parent.getId()){

            case R.id.lv_left:
                if (itemClickListener != null) {
                    itemClickListener.onLeftItemClick(position);
                }
                break;

            case R.id.lv_middle:
                if (itemClickListener != null) {
                    itemClickListener.onMiddleItemClick(position);
                }
                break;
            case R.id.lv_right:
                if (itemClickListener != null) {
                    itemClickListener.onRightItemClick(position);
                }
                break;
        }
    }
    /**
     * 设置左边list中内容
     *
     * @param leftAdapter 左边列表的适配器
     */
    public AreaFilterListView<T> setLeftAdapter(CustomImageRecyclerAdapter<T> leftAdapter) {
        leftRecyclerView.setAdapter(leftAdapter);
        // Each adapter setter also installs a fresh vertical LinearLayoutManager, replacing any
        // earlier one, and returns this so calls can be chained.
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return this;
    }
    /**
     * 设置中间list中内容
     *
     * @param middleAdapter 中间列表的适配器
     */
    public AreaFilterListView<T> setMiddleAdapter(CustomImageRecyclerAdapter<T> middleAdapter) {
        this.middleAdapter = middleAdapter;
        middleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        middleRecyclerView.setAdapter(middleAdapter);
        return this;
    }

    /**
     * 设置右边list中内容
     *
     * @param rightAdapter 右边列表的适配器
     */
    public AreaFilterListView<T> setRightAdapter(CustomImageRecyclerAdapter<T> rightAdapter) {
        this.rightAdapter = rightAdapter;
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        rightRecyclerView.setAdapter(rightAdapter);
        return this;
    }

    /**
     * 设置选项点击监听回调
     */
    public AreaFilterListView<T> setOnItemClickListener(OnItemClickListener<IFilterEntitySelections> listener) {
        this.itemClickListener = listener;
        return this;
    }


    public RecyclerView getRvLeft() {
        return leftRecyclerView;
    }

    public RecyclerView getRvMiddle() {
        return middleRecyclerView;
    }

    public RecyclerView getRvRight() {
        return rightRecyclerView;
    }

    public void setMiddleList(List<? extends IFilterEntitySelections> middleList) {

        // The list is only checked for emptiness and is never handed to the adapter, so the
        // adapter must already hold the new data. A null or empty list leaves the middle list
        // untouched.
        if(CollectionUtils.isEmpty(middleList)){
            return;
        }

        middleAdapter.notifyDataSetChanged();

    }

    public void setRightList(List<? extends IFilterEntitySelections> rightList) {
        // Null or empty hides the right list with GONE, so it takes no room. A non-empty list
        // shows it again and redraws it through rightAdapter, which setRightAdapter must have set.
        if (CollectionUtils.isEmpty(rightList)) {
            rightRecyclerView.setVisibility(GONE);
            return;
        }

        rightRecyclerView.setVisibility(VISIBLE);
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * Swaps the reference that the getters and the adapter setters use; initView is not run again.
     */
    public void setRvLeft(RecyclerView leftRecyclerView) {
        this.leftRecyclerView = leftRecyclerView;
    }

    public void setRvMiddle(RecyclerView middleRecyclerView) {
        this.middleRecyclerView = middleRecyclerView;
    }

    public void setRvRight(RecyclerView rightRecyclerView) {
        this.rightRecyclerView = rightRecyclerView;
    }

    /**
     * item点击监听
     */
    public interface OnItemClickListener<T> {
        /**
         * 左边list点击事件
         */
        void onLeftItemClick(int position);

        /**
         * Like the left callback, this gets the row index in the tapped list.
         */
        void onMiddleItemClick(int position);

        void onRightItemClick(int position);
    }
}
