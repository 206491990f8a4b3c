/*
 * Shows a four-column grid of filter options grouped under section titles, with confirm and reset
 * buttons, and reports one result per section to a completion listener. Each SelectionEntity
 * carries two flags: checked, the pending on-screen choice, and selected, the confirmed one;
 * confirm copies checked into selected, and confirmSelections copies selected back into checked. A
 * flat item list mixes section entities with their options, and sectionIndexes maps each list
 * position to its section number. setupAdapter must run before setSections or confirmSelections,
 * which both use the adapter.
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

/**
 * Description: 筛选抽屉的更多筛选View
 */

public class MoreFilterDropView extends LinearLayout implements IDropView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.bt_reset)
    Button btReset;
    /**
     * 更多筛选条件集合
     */
    private List<MoreFilterSectionEntity> sections;
    /**
     * section类型集合
     */
    private Integer[] sectionIndexes;
    /**
     * 所有所有项的部分
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * 存放各个section的选择结果
     */
    private MoreFilterSelection[] selections;
    /**
     * 适配器
     */
    private BaseItemAdapter adapter;
    private Context context;
    /**
     * 完成筛选回调
     */
    private OnMoreFilterCompleteListener completeListener;


    public MoreFilterDropView(Context context) {
        this(context, null);
    }

    public MoreFilterDropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MoreFilterDropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Both buttons reach this through debounced listeners set up by the generated binding class.
     */
    @OnClick({R.id.bt_confirm, R.id.bt_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                //确认
                onConfirm();
                break;
            case R.id.bt_reset:
                //重置
                onReset();
                break;
            default:

        }
    }

    private void onConfirm() {


        // Commit step: each option's checked flag becomes its selected flag, so a later
        // confirmSelections rolls back to this point.
        for (MoreFilterSelection selection : selections) {
            if (CollectionUtils.isNotEmpty(selection.entities)) {
                for (SelectionEntity entity : selection.entities) {
                    entity.setSelected(entity.isChecked());
                }
            }
        }

        // One slot per section in section order, null where nothing is checked, e.g. three
        // sections with only the second chosen give [null, entity, null].
        SelectionEntity[] results = new SelectionEntity[selections.length];
        for (int i = 0; i < selections.length; i++) {
            results[i] = selections[i].buildResult();
        }
        if (completeListener != null) {
            completeListener.onComplete(results);
        }
    }

    /**
     * 点击重置
     */
    private void onReset() {
        //将所有选择状态设置为false
        clearAllSelections();
        // Unchecks only; the listener is not called here, so results go out on confirm.
        for (int i = 0; i < sections.size(); i++) {
            FilterSingleSelectUtil.clearChecked(sections.get(i).getSelections());
        }
        adapter.notifyDataSetChanged();
    }

    private void init(Context context) {

        this.context = context;

        setBackgroundColor(Color.WHITE);

        // Inflates the merge layout straight into this view; binding must follow so the ids
        // resolve.
        inflate(context, R.layout.merge_filter_double_grid, this);

        ButterKnife.bind(this, this);

    }

    /**
     * 构造更多筛选的选择结果集合
     */
    private void buildSelections() {
        // Seeds each section's selection set from options already marked selected, so defaults
        // take part in the first result.
        selections = new MoreFilterSelection[sections.size()];
        for (int i = 0; i < selections.length; i++) {
            MoreFilterSelection selection = new MoreFilterSelection(sections.get(i).isSupportMultipleSelect());
            selection.setEntities(sections.get(i).getSelections());
            if (FilterSingleSelectUtil.countSelected(sections.get(i).getSelections()) > 0) {
                //存在默认选中的实体，初始化默认选择
                if (selection.supportMultiple) {
                    for (SelectionEntity entity : sections.get(i).getSelections()) {
                        if (entity.isSelect()) {
                            selection.select(entity);
                        }
                    }
                } else {
                    // Single-select sections keep only the option at the index
                    // FilterSingleSelectUtil reports.
                    int pos = FilterSingleSelectUtil.indexOfSelected(sections.get(i).getSelections());

                    selection.select(sections.get(i).getSelections().get(pos));
                }
                selections[i] = selection;
            } else {
                //不存在默认选中的实体
                selections[i] = selection;

            }

        }
        // Reports initial results when a listener is already set; buildResult also needs checked,
        // so a default that is selected but not checked yields null here.
        SelectionEntity[] results = new SelectionEntity[sections.size()];
        for (int i = 0; i < selections.length; i++) {
            results[i] = selections[i].buildResult();
        }
        if (completeListener != null) {
            completeListener.onComplete(results);
        }
    }

    private void clearAllSelections() {
        // Changes checked flags only; selected flags and set membership stay.
        for (MoreFilterSelection selection : selections) {
            selection.clearChecked();
        }
    }

    @Override
    public void confirmSelections() {

        // Rollback: checked mirrors selected again and each section's set is rebuilt to match
        // before the grid redraws.
        for (MoreFilterSelection selection : selections) {
            if (CollectionUtils.isNotEmpty(selection.entities)) {
                for (SelectionEntity entity : selection.entities) {
                    entity.setChecked(entity.isSelect());
                    if (entity.isSelect()) {
                        selection.select(entity);
                    } else {
                        selection.deselect(entity);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 初始化适配器
     */
    public MoreFilterDropView setupAdapter() {
        // Two item types share one list: SelectionEntity rows use
        // FilterSelectionViewHolderManager, MoreFilterSectionEntity rows the title manager, and a
        // 20dp footer pads the bottom.
        adapter = new BaseItemAdapter();
        /*SelectionEntity*/

        adapter.register(SelectionEntity.class, new FilterSelectionViewHolderManager());
      /*  SelectionEntity.SelectTitleEntity*/
        adapter.register(MoreFilterSectionEntity.class,
                new FilterSelectionTitleViewHolderManager());
        //底部留白
        LinearLayout footerView = new LinearLayout(context);
        LinearLayout.LayoutParams paramsFooterView = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(context, 20));
        footerView.setLayoutParams(paramsFooterView);
        adapter.addFootView(footerView);
        /** item集合 */
        adapter.setDataItems(items);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder) {
                // Only option cells react; title rows fall through.
                if (holder.getViewHolderManager() instanceof FilterSelectionViewHolderManager) {
                    int pos = holder.getItemPosition();
                    // sectionIndexes turns a position into a section, e.g. section 0 with 2
                    // options then section 1: positions 0 to 2 map to 0 and position 3 to 1.
                    int section = sectionIndexes[pos];
                    SelectionEntity entity = (SelectionEntity) items.get(pos);
                    // In a single-select section every option is unchecked first, so tapping the
                    // already checked option finds it unchecked and checks it again rather than
                    // toggling it off.
                    if (!sections.get(section).isSupportMultipleSelect()) {
                        //该区域不支持多选，先清空
                        selections[section].clearChecked();
                    }
                    // Multi-select sections toggle the tapped option and keep the set in step.
                    if (entity.isChecked()) {
                        entity.setChecked(false);
                        selections[section].deselect(entity);
                    } else {
                        entity.setChecked(true);
                        selections[section].select(entity);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);//四列
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        return this;
    }

    /**
     * 单个section的选择结果
     */
    class MoreFilterSelection {

        /**
         * selectedSet holds chosen options; entities is the section's full option list, used by
         * clearChecked.
         */
        private Set<SelectionEntity> selectedSet;
        private boolean supportMultiple;
        private List<SelectionEntity> entities;

        public MoreFilterSelection(boolean support_multiple) {
            supportMultiple = support_multiple;
            if (support_multiple) {
                selectedSet = new HashSet<>();
            } else {
                selectedSet = new HashSet<>(1);
            }
        }

        /**
         * 构造结果
         */
        public SelectionEntity buildResult() {
            // Multi-select joins the values of checked set members with commas into a new entity
            // whose key comes from the first member; set iteration order decides the order, e.g.
            // values 1 and 3 give "1,3" or "3,1". Returns null when the set is empty or nothing in
            // it is checked.
            if (supportMultiple) {
                if (selectedSet.size() > 0) {
                    SelectionEntity[] entities = new SelectionEntity[selectedSet.size()];
                    selectedSet.toArray(entities);
                    String key = entities[0].getKey();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < entities.length; i++) {
                        SelectionEntity entity = entities[i];
                        if (entity.isChecked()) {
                            builder.append(entity.getValue()).append(",");
                        }
                    }
                    SelectionEntity entity = new SelectionEntity();
                    entity.setKey(key);
                    // Title and value both drop the trailing comma.
                    if (StringUtil.isNotBlank(builder.toString())) {
                        entity.setTitle(builder.substring(0, builder.length() - 1));
                        entity.setValue(builder.substring(0, builder.length() - 1));
                        return entity;
                    }

                }
            } else {
                if (selectedSet.size() > 0) {
                    // Single-select returns the set's only member itself, not a copy, and only
                    // while it is still checked.
                    if (new ArrayList<>(selectedSet).get(0).isChecked()) {
                        return new ArrayList<>(selectedSet).get(0);
                    }
                }
            }
            return null;
        }

        /**
         * 选择对应实体
         *
         * @param entity 实体
         */
        public void select(SelectionEntity entity) {
            // Single-select replaces whatever was there, so the set holds at most one entity.
            if (supportMultiple) {
                selectedSet.add(entity);
            } else {
                selectedSet.clear();
                selectedSet.add(entity);
            }
        }

        /**
         * 取消选择实体
         *
         * @param entity 实体
         */
        public void deselect(SelectionEntity entity) {
            selectedSet.remove(entity);
        }

        public void clearChecked() {
            // Neither branch empties selectedSet; membership changes only through select and
            // deselect.
            if (supportMultiple && selectedSet != null) {
                //支持多选时，只清除已选集合中实体的选中状态
                for (SelectionEntity entity : selectedSet) {
                    entity.setChecked(false);
                }
            } else {
                //否则清除该区域所有实体的选中状态
                if (CollectionUtils.isNotEmpty(entities)) {
                    for (SelectionEntity entity : entities) {
                        entity.setChecked(false);
                    }
                }
            }

        }

        public void setEntities(List<SelectionEntity> entities) {
            this.entities = entities;
        }


    }

    /**
     * 构造适配器需要以及的数据
     *
     * @param sectionList 分类Bean集合
     */
    public void buildItemList(List<MoreFilterSectionEntity> sectionList) {
        // Flattens sections into title, options, title, options, and records each position's
        // section; j counts positions, so sizes 2 and 3 give 7 items and indexes 0,0,0,1,1,1,1.
        List<Integer> sectionIndex = new ArrayList<>();

        List<Object> objects = new ArrayList<>();
        int j = 0;
        for (int i = 0; i < sectionList.size(); i++) {
            MoreFilterSectionEntity entity = sectionList.get(i);
            //带标题的实体
            objects.add(entity);
            sectionIndex.add(j, i);
            objects.addAll(entity.getSelections());
            j++;
            for (int k = 0; k < sectionList.get(i).getSelections().size(); k++) {
                //将分区index压缩到数组
                sectionIndex.add(j, i);
                j++;
            }
        }

        // The array is sized to j and filled in place, so it always matches items.size().
        sectionIndex.toArray(sectionIndexes = new Integer[j]);
        items.clear();
        items.addAll(objects);
    }

    /**
     * 设置更多筛选的分类实体
     *
     * @param sectionList 分类实体集合
     */
    public void setSections(List<MoreFilterSectionEntity> sectionList) {
        // Rebuilds selections first, which may call the listener, then the item list, then
        // refreshes the adapter.
        this.sections = sectionList;

        buildSelections();
        buildItemList(sectionList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builder-style setup that never touches the adapter, so it can run before setupAdapter.
     */
    public MoreFilterDropView withSections(List<MoreFilterSectionEntity> sectionList) {
        this.sections = sectionList;

        buildItemList(sectionList);
        buildSelections();
        return this;
    }


    public MoreFilterDropView setCompleteListener(OnMoreFilterCompleteListener listener) {
        this.completeListener = listener;
        return this;
    }

    public interface OnMoreFilterCompleteListener {

        /**
         * One entry per section in section order, null where that section has no checked option.
         */
        void onComplete(SelectionEntity[] results);
    }
}
