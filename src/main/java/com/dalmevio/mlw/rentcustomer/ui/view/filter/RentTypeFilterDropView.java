/*
 * Shows grouped filter options in a four-column grid, with a title row per section followed by its
 * options, and confirm and reset buttons. setSections flattens the sections into rows, maps each
 * row to its section, builds a selection tracker per section and reports the starting results. A
 * tap toggles an option's checked flag and updates that section's tracker. Confirm copies checked
 * flags into selected flags and reports one result per section, reset clears the checked flags,
 * and confirmSelections copies selected flags back into checked flags. setupAdapter and
 * setSections must both run before taps or confirmSelections.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevio.mlw.rentcustomer.model.filter.MoreFilterSectionEntity;
import com.dalmevio.mlw.rentcustomer.model.filter.SelectionEntity;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.dalmevio.mlw.rentcustomer.util.FilterSingleSelectUtil;
import com.dalmevio.mlw.rentcustomer.util.StringUtil;
import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.listener.OnItemClickListener;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public class RentTypeFilterDropView extends LinearLayout implements IDropView{

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.bt_confirm) Button btConfirm;
    @BindView(R.id.bt_reset) Button btReset;

    /**
     * One tracker per section, in the same order as sections; rebuilt by every setSections.
     */
    private MoreFilterSelection[ ] moreFilterSelections;
    private BaseItemAdapter adapter;
    /**
     * Flat grid rows: each section entity followed by its selection entities.
     */
    private final List<Object> rows = new ArrayList<Object>();
    /**
     * Section index for each row position, built with rows so a tapped row can find its section
     * and tracker.
     */
    private Integer[] rowSectionIndexes;
    private OnMoreFilterCompleteListener completeListener;

    private List<MoreFilterSectionEntity> sections;

    public RentTypeFilterDropView(Context context) {
        this(context, null);
    }

    public RentTypeFilterDropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RentTypeFilterDropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void confirmSelections() {
        // Only trackers in multiple mode hold entities to copy here; a single-mode tracker's
        // entity is not touched.
        for (MoreFilterSelection selection : moreFilterSelections) {
            if (CollectionUtils.isNotEmpty(selection.multipleSelections)) {
                for (SelectionEntity entity : selection.multipleSelections) {
                    entity.setChecked(entity.isSelect());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public RentTypeFilterDropView setupAdapter() {
        adapter = new BaseItemAdapter();
        // Options and section titles use separate holder managers, and the click handler uses the
        // option manager to ignore taps on title rows.
        adapter.register(SelectionEntity.class, new FilterSelectionViewHolderManager());
        adapter.register(MoreFilterSectionEntity.class, new FilterSelectionTitleViewHolderManager());

        // A 20dp empty footer adds space below the last grid row.
        LinearLayout emptyView = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(getContext(), 20));
        emptyView.setLayoutParams(params);
        adapter.addFootView(emptyView);

        adapter.setDataItems(rows);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseViewHolder holder) {
                if (holder.getViewHolderManager() instanceof FilterSelectionViewHolderManager) {
                    SelectionEntity itemData = (SelectionEntity) rows.get(holder.getItemPosition());
                    // Looks up the tapped row's section through rowSectionIndexes, so rows and
                    // rowSectionIndexes must both come from the same buildRows call.
                    MoreFilterSectionEntity sectionEntity = sections.get(rowSectionIndexes[holder.getItemPosition()]);
                    List<SelectionEntity> selections = sectionEntity.getSelections();

                    // Tapping the option whose value is "0" puts the section in single mode; any
                    // other option puts it in multiple mode and switches its tracker to multiple.
                    if ("0".equals(itemData.getValue())) {
                        sectionEntity.setSupportMultipleSelect(false);
                    } else {
                        sectionEntity.setSupportMultipleSelect(true);
                        // The tracker switch is one-way: a later tap on the "0" option changes
                        // only the section entity's flag and leaves the tracker in multiple mode.
                        moreFilterSelections[rowSectionIndexes[holder.getItemPosition()]].allowMultiple();
                    }
                    // Flips the checked flag, the pending UI state, and adds or removes the entity
                    // in the tracker; the selected flag is not changed until confirm.
                    if (itemData.isChecked()) {
                        itemData.setChecked(false);
                        moreFilterSelections[rowSectionIndexes[holder.getItemPosition()]].deselect(itemData);
                    } else {
                        itemData.setChecked(true);
                        moreFilterSelections[rowSectionIndexes[holder.getItemPosition()]].select(itemData);
                    }

                    //查询是不是多选的，如果不是，将其他项都置为未选状态，只改变adapter对应entity的标志位，不改变selections集合
                    if (sectionEntity.isSupportMultipleSelect()) {
                        // In multiple mode the first entry is unchecked; in single mode every
                        // entry after the first is unchecked. The list needs at least one entry,
                        // or get(0) and subList fail.
                        selections.get(0).setChecked(false);
                    } else {
                        FilterSingleSelectUtil.clearChecked(selections.subList(1, selections.size()));
                    }

                    adapter.notifyDataSetChanged();
                }
            }

        });

        // Four columns; the adapter draws title rows and option rows in the same grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return this;
    }

    /**
     * 构建rows, 构建rowSectionIndexes
     */
    public void buildRows(List<MoreFilterSectionEntity> sections) {
        // Example: section A with 2 options and B with 3 give rows [A,a1,a2,B,b1,b2,b3] and
        // indexes [0,0,0,1,1,1,1].
        List<Integer> rowSectionIndex = new ArrayList<Integer>();
        List<Object> rows = new ArrayList<Object>();
        int index = 0;
        for (int sectionIndex = 0; sectionIndex < sections.size(); ++sectionIndex) {
            MoreFilterSectionEntity section = sections.get(sectionIndex);
            rows.add(section);
            rowSectionIndex.add(index, sectionIndex);
            rows.addAll(section.getSelections());
            ++index;
            for (int j = 0; j < section.getSelections().size(); ++j) {
                rowSectionIndex.add(index, sectionIndex);
                ++index;
            }
        }
        rowSectionIndexes = new Integer[index];
        rowSectionIndex.toArray(rowSectionIndexes);
        // The field list is refilled in place, not replaced, so the adapter keeps the same list
        // object; the adapter is not notified here.
        this.rows.clear();
        this.rows.addAll(rows);
    }

    /**
     * 根据各section的选中项构建选择状态，并回调选择结果
     */
    private void buildSelections() {
        // A section starts as a multiple tracker only if its entity already supports multiple
        // select; otherwise it is single and keeps one entity.
        moreFilterSelections = new MoreFilterSelection[sections.size()];
        for (int i = 0; i < moreFilterSelections.length; ++i) {
            MoreFilterSelection selection = new MoreFilterSelection(sections.get(i).isSupportMultipleSelect());
            //如果section中有选中项
            int selectNum = FilterSingleSelectUtil.countSelected(sections.get(i).getSelections());
            if (selectNum > 0) {
                if (selection.multiple) {
                    for (SelectionEntity entity : sections.get(i).getSelections()) {
                        if (entity.isSelect()) {
                            selection.select(entity);
                        }
                    }
                } else {
                    // A single-mode section seeds its tracker with one selected entity, the one
                    // whose index indexOfSelected returns.
                    int singleSelectIndex = FilterSingleSelectUtil.indexOfSelected(sections.get(i).getSelections());
                    selection.select(sections.get(i).getSelections().get(singleSelectIndex));
                }
                moreFilterSelections[i] = selection;
            } else {
                moreFilterSelections[i] = selection;
            }

        }

        // One result per section, in section order; an entry is null where buildResult finds
        // nothing checked.
        SelectionEntity[] selectedValues = new SelectionEntity[sections.size()];
        for (int i = 0; i < moreFilterSelections.length; ++i) {
            selectedValues[i] = moreFilterSelections[i].buildResult();
        }

        // The starting results reach only a listener set before setSections.
        if (completeListener != null) {
            completeListener.onComplete(selectedValues);
        }
    }

    /**
     * Unchecks only the entities the trackers hold; resetSelections also clears the section lists.
     */
    private void clearSelectionStates() {
        for (MoreFilterSelection selection : moreFilterSelections) {
            selection.clearChecked();
        }
    }

    /**
     * Clears the pending checked state everywhere and redraws; selected flags stay as they are and
     * nothing is reported until confirm.
     */
    private void resetSelections() {
        clearSelectionStates();
        for (int i = 0; i < sections.size(); ++i) {
            FilterSingleSelectUtil.clearChecked(sections.get(i).getSelections());
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Copies checked flags into selected flags for multiple-mode trackers, then reports one result
     * per section.
     */
    private void submitSelections() {
        for (MoreFilterSelection selection : moreFilterSelections) {
            if (CollectionUtils.isNotEmpty(selection.multipleSelections)) {
                for (SelectionEntity entity : selection.multipleSelections) {
                    entity.setSelected(entity.isChecked());
                }
            }

        }
        SelectionEntity[] selectedValues = new SelectionEntity[moreFilterSelections.length];
        for (int i = 0; i < moreFilterSelections.length; ++i) {
            selectedValues[i] = moreFilterSelections[i].buildResult();
        }

        if (completeListener != null) {
            completeListener.onComplete(selectedValues);
        }
    }

    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        LinearLayout.inflate(context, R.layout.merge_filter_double_grid, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Needs a non-null list; replaces rows, the row-to-section map and all trackers, then reports
     * the starting results.
     */
    public RentTypeFilterDropView setSections(List<MoreFilterSectionEntity> sections) {
        this.sections = sections;
        buildRows(sections);
        buildSelections();
        return this;
    }

    /**
     * One handler serves both buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.bt_confirm, R.id.bt_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                submitSelections();

                break;
            case R.id.bt_reset:
                resetSelections();
                break;
        }
    }

    public RentTypeFilterDropView setOnCompleteListener(OnMoreFilterCompleteListener listener) {
        this.completeListener = listener;
        return this;
    }

    /**
     * Receives an array indexed by section, where a null entry means that section has no checked
     * pick.
     */
    public static interface OnMoreFilterCompleteListener {
        void onComplete(SelectionEntity[] selectedValues);
    }

    /**
     * Tracks one section's picks: one entity in single mode, or a set of entities in multiple mode
     * that keeps unchecked entries until results are built.
     */
    class MoreFilterSelection {
        private boolean multiple;
        private SelectionEntity singleSelection;
        private Set<SelectionEntity> multipleSelections;


        public MoreFilterSelection(boolean isMultiple) {
            this.multiple = isMultiple;
            if (isMultiple) {
                multipleSelections = new HashSet<SelectionEntity>();
            }
        }

        /**
         * Multiple mode joins the values of the checked entries with commas, e.g. checked values
         * "1" and "3" give "1,3" or "3,1" depending on set iteration order. The trailing comma is
         * removed, and the key comes from the first entity in the array.
         */
        public SelectionEntity buildResult() {
            if (multiple) {
                if (multipleSelections.size() > 0) {
                    int size = multipleSelections.size();
                    SelectionEntity[] entities = new SelectionEntity[size];
                    multipleSelections.toArray(entities);
                    String key = entities[0].getKey();
                    StringBuilder keyBuilder = new StringBuilder();
                    for (int j = 0; j < size; ++j) {
                        SelectionEntity entity = entities[j];
                        if (entity.isChecked()) {
                            keyBuilder.append(entity.getValue()).append(",");
                        }
                    }
                    SelectionEntity selectionEntity = new SelectionEntity();
                    selectionEntity.setKey(key);


                    // A set with no checked entries builds an empty string, so the result is null
                    // and no entity is returned.
                    if (!StringUtil.isNotBlank(keyBuilder.toString())){
                        return null;
                    }else {
                        selectionEntity.setTitle(keyBuilder.substring(0, keyBuilder.length() - 1));
                        selectionEntity.setValue(keyBuilder.substring(0, keyBuilder.length() - 1));
                        return selectionEntity;
                    }
                }
                return null;
            }
            // A single pick counts only while its entity is still checked.
            return singleSelection != null && singleSelection.isChecked() ? singleSelection : null;
        }

        public void select(SelectionEntity entity) {
            if (multiple) {
                multipleSelections.add(entity);
            } else {
                singleSelection = entity;
            }
        }

        public void deselect(SelectionEntity entity) {
            // Multi-choice entries stay tracked so submit and cancel still see them; buildResult
            // skips unchecked ones.
            if (!multiple) {
                singleSelection = null;
            }
        }

        /**
         * Carries the current single pick into the new set so it is not lost when the section
         * becomes multiple.
         */
        private void allowMultiple() {
            if (!multiple) {
                multiple = true;
                multipleSelections = new HashSet<SelectionEntity>();
                if (singleSelection != null) {
                    multipleSelections.add(singleSelection);
                }
            }
        }

        /**
         * Unchecks every held entity in multiple mode; in single mode it unchecks only the current
         * pick.
         */
        public void clearChecked() {
            if (multiple && multipleSelections != null) {
                for (SelectionEntity entity : multipleSelections) {
                    entity.setChecked(false);
                }
            } else if (singleSelection != null) {
                singleSelection.setChecked(false);
            }
        }
    }
}
