/*
 * Lays out a white drop-down price filter: a list of preset price options above a two-thumb range
 * bar with a confirm button. A preset tap resets the bar to indices 0..100, marks that one entry
 * selected and reports it with its list position. A confirm tap clears the presets, turns the
 * bar's indices into a custom entity and reports it with index -1. setCondition must run before
 * the first confirm, because the custom entity takes its key from the condition's query, and
 * setupListeners must run before the list can show or take taps.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.model.filter.Condition;
import com.dalmevio.mlw.rentcustomer.model.filter.SelectionEntity;
import com.dalmevio.mlw.rentcustomer.ui.view.RangeBar.RangeBar;
import com.dalmevio.mlw.rentcustomer.ui.view.RangeBar.RangeTextBar;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.CommonViewHolder;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.MyRecyclerViewAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.OnRecyclerViewItemClickListener;
import com.dalmevio.mlw.rentcustomer.util.FilterSingleSelectUtil;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;

public class PriceFilterDropView extends LinearLayout implements IDropView {


    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.rangeBars) RangeTextBar rangeTextBar;
    @BindView(R.id.bt_confirm) Button btConfirm;

    private MyRecyclerViewAdapter<SelectionEntity> adapter;
    private final List<SelectionEntity> selections = new ArrayList<SelectionEntity>();
    /**
     * Last entity reported to the listener, either a preset from the list or a custom range built
     * by onConfirmClicked.
     */
    private SelectionEntity selectedEntity;

    private OnPriceItemClickListener onItemClickListener;

    public PriceFilterDropView(Context context) {
        this(context, null);
    }

    public PriceFilterDropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PriceFilterDropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Price represented by one range-bar segment, fixed at init as 10000 divided by the bar's
     * segment count, e.g. 20 segments gives 500 per step.
     */
    private int pricePerSegment;
    /**
     * Last applied thumb indices, kept so confirmSelections can put the bar back there after drags
     * that were never confirmed.
     */
    private int leftIndex = 0;
    private int rightIndex = 100;
    private Condition condition;

    private void init(Context context){
        setBackgroundColor(Color.WHITE);
        LinearLayout.inflate(context, R.layout.merge_filter_price, this);
        ButterKnife.bind(this, this);

        // Integer division, so a segment count that does not divide 10000 drops the remainder,
        // e.g. 3 segments gives 3333 per step and a top label of 9999.
        pricePerSegment = 10000 / rangeTextBar.getSegmentNumber();
        // Labels are written once here from the bar's starting thumbs, because the change listener
        // that keeps them in sync is only attached in setupListeners.
        updateRangeLabels(rangeTextBar, rangeTextBar.getLeftIndex(), rangeTextBar.getRightIndex());

        initAdapter();
    }

    private  void initAdapter(){
        // The adapter wraps the shared selections list, so setCondition refills it in place and
        // only needs to notify the adapter.
        adapter = new MyRecyclerViewAdapter<SelectionEntity>(getContext(), selections) {
            @Override
            public void bindItem(CommonViewHolder holder, SelectionEntity item, int position) {
                // The entity is stored as a tag on the item view, then its title is shown and its
                // selected flag drives the checked look.
                holder.setTag2(R.id.tv_item_filter, item);
                holder.setText2(R.id.tv_item_filter, item.getTitle());
                holder.setChecked2(R.id.tv_item_filter, item.isSelect());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_price_filter;
            }
        };
    }



    /**
     * Passes the current selectedEntity along with the position: a list index for presets, or -1
     * for a custom range.
     */
    private void dispatchItemClick(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(selectedEntity, position);
        }
    }

    /**
     * Clears both the checked and the selected flags of every preset, so no list row stays
     * highlighted once a custom range is chosen.
     */
    private void clearSelections(){
        for (SelectionEntity entity : selections) {
            entity.setChecked(false);
            entity.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the indices and moves the thumbs as well as the labels, unlike updateRangeLabels,
     * which only rewrites text while the user drags.
     */
    private void applyRange(int leftIndex, int rightIndex){
        this.leftIndex = leftIndex;
        this.rightIndex = rightIndex;

        String leftLabel = String.valueOf(pricePerSegment * leftIndex);
        String rightLabel = String.valueOf(pricePerSegment * rightIndex);
        rangeTextBar.setRangeText(leftLabel + "元/月", rightLabel + "元/月");
        rangeTextBar.setThumbIndices(leftIndex, rightIndex);
    }

    /**
     * Labels are index times pricePerSegment plus a per-month suffix, e.g. indices 2 and 10 at 500
     * per step read 1000 and 5000.
     */
    private void updateRangeLabels(RangeTextBar rangeTextBar, int leftIndex, int rightIndex) {
        String leftLabel = String.valueOf(leftIndex * pricePerSegment);
        String rightLabel = String.valueOf(rightIndex * pricePerSegment);
        rangeTextBar.setRangeText(leftLabel + "元/月", rightLabel + "元/月");
    }

    @Override
    public void confirmSelections() {
        // Restores the bar to the last applied range and drops any drag that was not confirmed.
        applyRange(leftIndex, rightIndex);
    }

    /**
     * Attaches the layout manager, adapter and touch handling to the bound views; until this runs
     * the list has no adapter and range drags leave the labels unchanged.
     */
    public PriceFilterDropView setupListeners() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnRecyclerViewItemClickListener(recyclerView) {
            @Override
            public void onItemLongClick(View view, int position) {
            }

            @Override
            public void onItemClick(View view, int position) {
                // A preset replaces any custom range, so the bar snaps back to 0..100 and those
                // become the stored indices.
                applyRange(0, 100);
                // An unselected entry becomes the only selected one and the whole list is redrawn;
                // an already selected entry is marked selected again, only its row is redrawn, and
                // it is still reported.
                if (!selections.get(position).isSelect()) {
                    FilterSingleSelectUtil.selectOnly(selections, position);
                    adapter.notifyDataSetChanged();
                    selectedEntity =  selections.get(position);
                }else {
                    selectedEntity =  selections.get(position);
                    selections.get(position).setSelected(true);
                    adapter.notifyItemChanged(position);
                }

                if (selectedEntity != null) {
                    dispatchItemClick(position);
                }


            }
        });

        // Drags only update the label text; the indices are stored when confirm is tapped or a
        // preset is chosen.
        rangeTextBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChange(RangeBar rangeBar, int leftIndex, int rightIndex) {
                updateRangeLabels(rangeTextBar, leftIndex, rightIndex);
            }
        });

        return this;
    }

    public PriceFilterDropView setOnItemClickListener(OnPriceItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }


    /**
     * Reads the thumbs, e.g. indices 2 and 10 at 500 per step give title "1000-5000" and value
     * "range:1000;5000" on a new entity flagged as custom.
     */
    @OnClick(R.id.bt_confirm)
    public void onConfirmClicked(){
        clearSelections();
        leftIndex = rangeTextBar.getLeftIndex();
        rightIndex = rangeTextBar.getRightIndex();

        String title = rangeTextBar.getLeftIndex() * pricePerSegment + "-" + rangeTextBar.getRightIndex() * pricePerSegment;
        String value = "range:" + rangeTextBar.getLeftIndex() * pricePerSegment + ";" + rangeTextBar.getRightIndex() * pricePerSegment;

        // condition must already be set by setCondition, because its query becomes the custom
        // entity's key.
        selectedEntity = new SelectionEntity(title, condition.getQuery(), value);
        selectedEntity.setIsCustom(true);
        if (selectedEntity != null) {
            // Index -1 tells the listener the entity is a custom range and not a row in the list.
            dispatchItemClick(-1);
        }
    }

    /**
     * Replaces the presets with the condition's selections and resets the bar, so one view can be
     * reused for another condition.
     */
    public PriceFilterDropView setCondition(Condition condition) {
        this.condition = condition;
        selections.clear();
        selections.addAll(condition.getSelections());

        adapter.notifyDataSetChanged();
        rangeTextBar.resetRange();
        return this;
    }

    /**
     * Receives the chosen entity and its list index, or -1 for a custom range from the confirm
     * button.
     */
    public static interface OnPriceItemClickListener {
        void onItemClick(SelectionEntity itemEntity, int index);
    }
}
