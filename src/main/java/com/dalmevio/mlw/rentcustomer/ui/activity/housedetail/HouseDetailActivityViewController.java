/*
 * Shows a house's promotional activities in two places: inline rows inside the page's content
 * layout, and a selectable list in a bottom sheet dialog. renderActivities stores the item list
 * and rebuilds the inline rows. The first showActivityDialog call builds the dialog and its
 * adapter from that stored list. renderActivities must therefore run before the first
 * showActivityDialog, and the dialog keeps the list it was built with, because later renders do
 * not rebuild it. Row taps in the dialog come back through onItemClick, which flips the tapped
 * item's selected flag and redraws that row.
 */
package com.dalmevio.mlw.rentcustomer.ui.activity.housedetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.databinding.DialogHouseDetailActivityBinding;
import com.dalmevio.mlw.rentcustomer.databinding.HouseDetailActivityItemBinding;
import com.dalmevio.mlw.rentcustomer.databinding.HouseDetailActivityViewBinding;
import com.dalmevio.mlw.rentcustomer.databinding.ItemDialogHouseDetailActivityBinding;
import com.dalmevio.mlw.rentcustomer.model.RentDetailEntity;
import com.dalmevio.mlw.rentcustomer.ui.dialog.MyBottomSheetDialog;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBaseAdapter;
import com.dalmevio.mlw.rentcustomer.ui.view.recyclerview.RecyclerViewBindingViewHolder;
import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;

public class HouseDetailActivityViewController implements RecyclerViewBaseAdapter.OnItemClickListener {

    /**
     * Context used for inflation, resources, dimension conversion and dialog creation.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Created lazily by ensureDialog and reused on every later show; null until the first
     * showActivityDialog call.
     */
    private MyBottomSheetDialog bottomSheetDialog;
    private ActivityAdapter activityAdapter;
    /**
     * Last list passed to renderActivities; ensureDialog reads it to build the dialog list.
     */
    private List<RentDetailEntity.ActivityItemEntity> activityItems;
    private HouseDetailActivityViewBinding binding;

    HouseDetailActivityViewController(Context context, HouseDetailActivityViewBinding binding) {
        this.context = context;
        this.binding = binding;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Builds the dialog only once, guarded by the null check. It sizes the dialog from a dimension
     * resource, inflates the dialog layout, and binds its root view. It then wires a vertical
     * RecyclerView whose adapter wraps activityItems in VisualListItem objects and reports taps
     * back to this controller.
     */
    private void ensureDialog() {
        if (bottomSheetDialog == null) {
            int height = context.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_dialog_height);
            bottomSheetDialog = new MyBottomSheetDialog(context, height, height);
            bottomSheetDialog.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_bottom_dialog));
            bottomSheetDialog.setContentView(R.layout.dialog_house_detail_activity);
            // The binding is taken from the content_root view after setContentView, so the dialog
            // layout has to be a data binding layout with that id.
            DialogHouseDetailActivityBinding binding = DataBindingUtil.bind(bottomSheetDialog.findViewById(R.id.content_root));

            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            activityAdapter = new ActivityAdapter(context, VisualListItem.toVisualList(activityItems));
            activityAdapter.setOnItemClickListener2(this);
            recyclerView.setAdapter(activityAdapter);
        }
    }

    /**
     * Each call replaces the inline rows instead of appending to them, because the container is
     * cleared first. An empty list leaves the container empty.
     */
    void renderActivities(List<RentDetailEntity.ActivityItemEntity> activityItems) {
        this.activityItems = activityItems;
        binding.contentLayout.removeAllViews();

        int count = activityItems.size();
        for (int i = 0; i < count; i++) {
            // Inflated with the container as parent but not attached, so the root gets the
            // container's layout params and the margin can be set before addView.
            HouseDetailActivityItemBinding view = DataBindingUtil.inflate(inflater,
                    R.layout.house_detail_activity_item,
                    binding.contentLayout,
                    false);
            view.setActivityItem(activityItems.get(i));
            // Only rows after the first get a 5dp top margin, so the spacing appears between rows
            // and not above the first one. For example, three items give two 5dp gaps.
            if (i != 0) {
                ((ViewGroup.MarginLayoutParams) view.getRoot().getLayoutParams()).topMargin = DisplayUtil.dp2px(context, 5f);
            }

            binding.contentLayout.addView(view.getRoot());
        }
    }

    void showActivityDialog() {
        ensureDialog();
        bottomSheetDialog.show();
    }

    @Override
    public void onItemClick(View v, int position) {
        // The position indexes the adapter's VisualListItem list, which has the same order as the
        // stored activity items.
        VisualListItem visualListItem = activityAdapter.getItem(position);
        visualListItem.toggleSelected();
        // Only the tapped row is rebound, so its selected state redraws without refreshing the
        // whole list.
        activityAdapter.notifyItemChanged(position);
    }

    /**
     * Wraps one activity entity with a selection flag that exists only in the UI. The flag starts
     * false and is never sent back to the entity.
     */
    public static class VisualListItem {
        private RentDetailEntity.ActivityItemEntity entity;
        private boolean selected;

        public VisualListItem(RentDetailEntity.ActivityItemEntity entity) {
            this.entity = entity;
        }

        /**
         * Produces a new list with one wrapper per entity, in the same order. An empty input gives
         * an empty list.
         */
        public static List<VisualListItem> toVisualList(List<RentDetailEntity.ActivityItemEntity> activityItems) {
            List<VisualListItem> itemList = new ArrayList<>();
            for (RentDetailEntity.ActivityItemEntity item : activityItems) {
                itemList.add(new VisualListItem(item));
            }
            return itemList;
        }

        public RentDetailEntity.ActivityItemEntity getEntity() {
            return entity;
        }

        public boolean isSelected() {
            return selected;
        }

        public void toggleSelected() {
            selected = !selected;
        }
    }

    private static class ActivityAdapter extends RecyclerViewBaseAdapter<VisualListItem, RecyclerViewBindingViewHolder> {
        public ActivityAdapter(Context context, List<VisualListItem> items) {
            super(context, items);
        }

        @Override
        public RecyclerViewBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return RecyclerViewBindingViewHolder.create2(context,
                    parent,
                    R.layout.item_dialog_house_detail_activity);
        }

        @Override
        protected void bindItemView(RecyclerViewBindingViewHolder viewHolder, int position) {
            // The cast relies on the holder having been created from
            // item_dialog_house_detail_activity in onCreateViewHolder.
            ItemDialogHouseDetailActivityBinding itemBinding =
                    (ItemDialogHouseDetailActivityBinding) viewHolder.getBinding();
            itemBinding.setVisualListItem(getItem(position));
            // Applies the new binding values at once, so a recycled row does not briefly show the
            // previous item's data or selection.
            itemBinding.executePendingBindings();
        }
    }
}
