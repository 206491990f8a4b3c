/*
 * Builds a three-column cascading picker for area filters. An AreaFilterListView holds left,
 * middle and right lists, each backed by a CustomImageRecyclerAdapter whose rows show an entry's
 * title and are checked when the entry's ID equals that column's selected ID. Clicking a left
 * entry loads its children into the middle column, and clicking a middle entry loads its children
 * into the right column. A choice is reported through OnAreaItemClickListener when a right entry
 * is clicked, or at once when the middle ID is 0, and is then kept in the saved IDs.
 * confirmSelections rolls all three columns back to those saved IDs.
 */
package com.dalmevio.mlw.rentcustomer.ui.view.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalmevio.mlw.rentcustomer.component.image_pick.adapter.CustomImageRecyclerAdapter;
import com.dalmevio.mlw.rentcustomer.model.filter.IFilterEntitySelections;
import com.dalmevio.mlw.rentcustomer.ui.view.filter.typeview.AreaFilterListView;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.CommonViewHolder;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AreaFilterDropView extends LinearLayout implements IDropView{

    /**
     * Current on-screen choice per column, where -1 means nothing is chosen; the adapters read
     * these at bind time to set each row's checked state, so each change must be followed by
     * notifyDataSetChanged.
     */
    private int selectedLeftId=-1;
    private int selectedMiddleId=-1;
    private int selectedRightId=-1;

    /**
     * rightItems backs the middle column and bottomItems the right column (see setupView); all
     * three are cleared and refilled in place, because the adapters were built around these list
     * instances.
     */
    private final List<IFilterEntitySelections> leftItems=new ArrayList<>();
    private final List<IFilterEntitySelections> rightItems=new ArrayList<>();
    private final List<IFilterEntitySelections> bottomItems=new ArrayList<>();
    private CustomImageRecyclerAdapter<IFilterEntitySelections> leftAdapter;
    private CustomImageRecyclerAdapter<IFilterEntitySelections> rightAdapter;
    private CustomImageRecyclerAdapter<IFilterEntitySelections> bottomAdapter;
    private AreaFilterListView<IFilterEntitySelections> listView;

    private OnAreaItemClickListener itemClickListener ;

    public AreaFilterDropView setOnAreaItemClickListener(OnAreaItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public AreaFilterDropView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Last choice handed to the listener. confirmSelections copies these back into the selected
     * IDs, and left and middle clicks compare against them to decide whether the deeper choice
     * must be dropped.
     */
    private int savedLeftId=-1;
    private int savedMiddleId=-1;
    private int savedRightId=-1;
    private void setupView(Context context){
        leftAdapter=new CustomImageRecyclerAdapter<IFilterEntitySelections>(context,leftItems,false) {
            @Override
            public void bindItem(CommonViewHolder holder, IFilterEntitySelections filterEntitySelections, int position) {
                holder.setText2(R.id.tv_item_filter,filterEntitySelections.getFilterTitle());
                holder.setChecked2(R.id.tv_item_filter,selectedLeftId==filterEntitySelections.getID());
            }

            @Override
            public void bindHeader(CommonViewHolder holder) {

            }

            @Override
            public int getItemViewType() {
                return 0;
            }

            @Override
            public int getLayoutRes() {
                return R.layout.item_price_filter;
            }
        };
        rightAdapter=new CustomImageRecyclerAdapter<IFilterEntitySelections>(context,rightItems,false) {
            @Override
            public void bindItem(CommonViewHolder holder, IFilterEntitySelections filterEntitySelections, int position) {
                holder.setText2(R.id.tv_item_filter,filterEntitySelections.getFilterTitle());
                holder.setChecked2(R.id.tv_item_filter,selectedMiddleId==filterEntitySelections.getID());
            }

            @Override
            public void bindHeader(CommonViewHolder holder) {

            }

            @Override
            public int getItemViewType() {
                return 0;
            }

            @Override
            public int getLayoutRes() {
                return R.layout.item_price_filter;
            }
        };

        bottomAdapter=new CustomImageRecyclerAdapter<IFilterEntitySelections>(context,bottomItems,false) {
            @Override
            public void bindItem(CommonViewHolder holder, IFilterEntitySelections filterEntitySelections, int position) {
                holder.setText2(R.id.tv_item_filter,filterEntitySelections.getFilterTitle());
                holder.setChecked2(R.id.tv_item_filter,selectedRightId==filterEntitySelections.getID());
            }

            @Override
            public void bindHeader(CommonViewHolder holder) {

            }

            @Override
            public int getItemViewType() {
                return 0;
            }

            @Override
            public int getLayoutRes() {
                return R.layout.item_price_filter;
            }
        };

         listView = new AreaFilterListView<IFilterEntitySelections>(context);
        listView.setLeftAdapter(leftAdapter);
        listView.setMiddleAdapter(rightAdapter);
        listView.setRightAdapter(bottomAdapter);
        listView.setOnItemClickListener(new AreaFilterListView.OnItemClickListener<IFilterEntitySelections>() {
            @Override
            public void onLeftItemClick( int pos) {
                // Picking a left entry puts its children into the middle column; when there are
                // none, the middle column ends up empty.
                selectedLeftId=leftItems.get(pos).getID();
                leftAdapter.notifyDataSetChanged();
                List<IFilterEntitySelections> subList=findChildList(leftItems,selectedLeftId);
                rightItems.clear();
                if(CollectionUtils.isNotEmpty(subList)){
                    rightItems.addAll(subList);
                }
                // Only a change away from the saved left entry hides the right column and clears
                // the middle choice; clicking the saved entry again keeps its middle choice
                // highlighted.
                if(selectedLeftId != savedLeftId){
                    listView.getRvRight().setVisibility(GONE);
                    selectedMiddleId=-1;
                }
                rightAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRightItemClick( int pos) {
                // A right click commits: the saved IDs take the current ones, and the entities
                // found by ID go to the listener, with null for a column that has no match.
                // savedRightId is stored even without a listener, but the left and middle IDs only
                // when one is set.
                selectedRightId = bottomItems.get(pos).getID();
                savedRightId = selectedRightId;
                bottomAdapter.notifyDataSetChanged();
                if(itemClickListener!=null){
                    savedLeftId=selectedLeftId;
                    savedMiddleId=selectedMiddleId;
                    IFilterEntitySelections leftsel = findSelection(leftItems, savedLeftId);
                    IFilterEntitySelections centersel=findSelection(rightItems,savedMiddleId);
                    IFilterEntitySelections rightsel=findSelection(bottomItems,savedRightId);
                    itemClickListener.onAreaItemClick(leftsel,centersel,rightsel);
                }
            }

            @Override
            public void onMiddleItemClick(int pos) {
                // The right column is shown only when the picked middle entry has children, and
                // choosing a middle entry other than the saved one clears the right choice.
                selectedMiddleId=rightItems.get(pos).getID();
                rightAdapter.notifyDataSetChanged();
                bottomItems.clear();
                List<IFilterEntitySelections> children=findChildList(rightItems,selectedMiddleId);
                if(CollectionUtils.isNotEmpty(children)){
                    bottomItems.addAll(children);
                    listView.getRvRight().setVisibility(VISIBLE);
                }else{
                    listView.getRvRight().setVisibility(GONE);
                }
                if(selectedMiddleId != savedMiddleId){
                    selectedRightId = -1;
                }
                bottomAdapter.notifyDataSetChanged();
                // ID 0 commits with no right-column click. The right entity is looked up with
                // savedRightId in the just-refilled right list, so it is null unless the earlier
                // committed right ID appears among the new children.
                if(itemClickListener!=null&&selectedMiddleId==0) //选中ID为0的项时直接回调
                {
                    savedLeftId=selectedLeftId;
                    savedMiddleId=selectedMiddleId;
                    IFilterEntitySelections leftsel = findSelection(leftItems, savedLeftId);
                    IFilterEntitySelections centersel=findSelection(rightItems,savedMiddleId);
                    IFilterEntitySelections rightsel=findSelection(bottomItems,savedRightId);
                   itemClickListener.onAreaItemClick(leftsel,centersel,rightsel);
                }

            }
        });

        LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(params);
        addView(listView,params);
    }

    /**
     * Linear search by ID that returns null when the list is empty or no entry matches, so
     * listener arguments can be null.
     */
    private IFilterEntitySelections findSelection(List<IFilterEntitySelections> list,int id){
        if(CollectionUtils.isNotEmpty(list)){
            for(IFilterEntitySelections savedata:list){
                if(id == savedata.getID())
                    return savedata;
            }
        }
        return null;
    }

    /**
     * Returns the child list of the entry with the given ID, or the shared empty collection when
     * nothing matches. Callers only test it with isNotEmpty, which also covers a null child list,
     * and copy from it.
     */
    private List<IFilterEntitySelections> findChildList(List<IFilterEntitySelections> list,int id){
        if(CollectionUtils.isNotEmpty(list)){
            for(IFilterEntitySelections savedata:list){
                if(id==savedata.getID())
                    return savedata.getChildList();
            }
        }
        return (List<IFilterEntitySelections>) CollectionUtils.EMPTY_COLLECTION;
    }

    private void initView(Context context){
        this.setBackgroundColor(Color.WHITE);
        setupView(context);
    }

    /**
     * Requires a non-empty list, since the first entry is read. It marks the entry whose ID is 0
     * as selected and fills the middle column from the first entry's children; when those are
     * empty, the middle column keeps its previous items. The saved IDs are left untouched.
     */
    public AreaFilterDropView setLeftItems(List<IFilterEntitySelections> items){
        leftItems.clear();
        leftItems.addAll(items);
        selectedLeftId=0;
        leftAdapter.notifyDataSetChanged();
        List<IFilterEntitySelections> subList=leftItems.get(0).getChildList();
        if(CollectionUtils.isNotEmpty(subList)){
            rightItems.clear();
            rightItems.addAll(subList);
            rightAdapter.notifyDataSetChanged();
        }
        return this;

    }

    @Override
    public void confirmSelections() {
        // Discards uncommitted clicks by restoring the selected IDs from the saved ones and
        // rebuilding the middle and right columns from them, showing the right column only when
        // the saved middle entry has children. Before any commit all saved IDs are -1, so both
        // lower columns are emptied unless some entry has ID -1.
        selectedLeftId=savedLeftId;
        selectedMiddleId=savedMiddleId;
        selectedRightId=savedRightId;
        leftAdapter.notifyDataSetChanged();

        List<IFilterEntitySelections> rightSubList=findChildList(leftItems,savedLeftId);
        rightItems.clear();
        if(CollectionUtils.isNotEmpty(rightSubList)){
            rightItems.addAll(rightSubList);

        }

        rightAdapter.notifyDataSetChanged();
        List<IFilterEntitySelections> bottomSubList=findChildList(rightItems,savedMiddleId);
        bottomItems.clear();
        if(CollectionUtils.isNotEmpty(bottomSubList)){
            bottomItems.addAll(bottomSubList);
            listView.getRvRight().setVisibility(VISIBLE);
        }else{
            listView.getRvRight().setVisibility(GONE);
        }

        bottomAdapter.notifyDataSetChanged();

    }

    /**
     * Receives the committed entities for the left, middle and right columns; any of them may be
     * null when that column has no matching choice.
     */
    public interface OnAreaItemClickListener{
        void onAreaItemClick(IFilterEntitySelections leftsel,IFilterEntitySelections centersel,IFilterEntitySelections rightsel);
    }

    public AreaFilterDropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AreaFilterDropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

}
