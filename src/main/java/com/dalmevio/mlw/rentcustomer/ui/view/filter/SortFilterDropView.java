/*
 * Builds a white drop-down that lists sort options in a SingleListView inside this layout and
 * passes each tap on to the listener with the tapped entity and its position. The list is created
 * and added in the constructors, and setSortEntities later replaces its items.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.dalmevio.mlw.rentcustomer.model.filter.SortEntity;
import com.dalmevio.mlw.rentcustomer.ui.adapter.SimpleTextAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.typeview.SingleListView;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;

import java.util.List;

public class SortFilterDropView extends LinearLayout implements IDropView {

    private SingleListView<SortEntity> listView;
    private OnSortItemClickListener listener;
    private List<SortEntity> sortEntities;

    public SortFilterDropView(Context context) {
        super(context);
        init(context);
    }

    public SortFilterDropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SortFilterDropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        setBackgroundColor(Color.WHITE);
        setupView(context);
    }

    /**
     * The adapter is created from sortEntities, which is still unset during construction; the
     * items shown come from the updateItems calls.
     */
    private void setupView(final Context context) {
        SimpleTextAdapter<SortEntity> adapter = new SimpleTextAdapter<SortEntity>(sortEntities) {
            @Override
            protected void initView(CheckedTextView itemView) {
                // Each item gets 15dp of padding at the left, top and bottom and none at the
                // right, with its text centered by getGravity.
                int px = DisplayUtil.dp2px(context, 15);
                itemView.setPadding(px, px, 0, px);
            }

            @Override
            public String getItemText(SortEntity entity) {
                return entity.getTitle();
            }

            @Override
            public int getGravity() {
                return Gravity.CENTER;
            }
        };



        listView = new SingleListView<SortEntity>(context);
        listView.bindAdapter(adapter);
        // A tap is forwarded as is; with no listener set it is ignored.
        listView.setOnFilterItemClickListener(new OnFilterItemClickListener<SortEntity>() {
            @Override
            public void onFilterItemClick(View view, SortEntity entity, int position) {
                if (listener != null) {
                    listener.onItemClick(entity, position);
                }
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Adds 10dp of padding below the last item.
        listView.setPadding(0, 0, 0, DisplayUtil.dp2px(10));
        addView(listView, params);
        listView.updateItems(sortEntities, -1);
    }

    public SortFilterDropView setOnItemClickListener(OnSortItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores the new list and pushes it into the list view, which already exists from
     * construction, so this can run any time after the constructor.
     */
    public SortFilterDropView setSortEntities(List<SortEntity> sortEntities) {
        this.sortEntities = sortEntities;
        listView.updateItems(sortEntities, -1);
        return this;
    }

    @Override
    public void confirmSelections() {

    }


    /**
     * Receives the tapped sort entity and its position in the list.
     */
    public static interface OnSortItemClickListener {
        void onItemClick(SortEntity entity, int position);
    }
}
