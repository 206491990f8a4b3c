package com.dalmevio.mlw.rentcustomer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.model.RepairGoodsCategoryEntity;
import com.dalmevio.mlw.rentcustomer.model.RepairGoodsItemEntity;
import com.jinxuan.rentcustomer.R;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

/**
 * One section per category, each with a header showing the category name and one row per goods
 * item. There are no footers.
 */
public class RepairGoodsAdapter extends SectionedRecyclerViewAdapter<
        RepairGoodsAdapter.HeaderViewHolder, RepairGoodsAdapter.ItemViewHolder, RecyclerView.ViewHolder> {

    private Context context;
    private List<RepairGoodsCategoryEntity> categories;

    /**
     * Stores the list itself rather than a copy and triggers no refresh, so callers must notify
     * after setting it.
     */
    public void setCategories(List<RepairGoodsCategoryEntity> categories) {
        this.categories = categories;
    }

    public RepairGoodsAdapter(Context context) {
        this.context = context;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_goods)
        ImageView mIvGoogs;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // Binds a section footer; sections have no footer.
    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    // Binds a section header with the category name.
    @Override
    protected void onBindSectionHeaderViewHolder(HeaderViewHolder holder, final int section) {
        // section is always below categories.size(), because getSectionCount reports that many sections.
        holder.mTvTitle.setText(categories.get(section).getCategory());
    }

    // Binds one goods item of a section.
    @Override
    protected void onBindItemViewHolder(ItemViewHolder holder, int section, int position) {
        // getItemCountForSection returns 0 when a category's items are null, so such a section has no positions to
        // bind.
        final RepairGoodsItemEntity entity = categories.get(section).getItems().get(position);
        holder.mTvName.setText(entity.getName());
        ImageLoaderUtil.getInstance().loadImageWithPlaceholder(context, entity.getThumbnail(), holder.mIvGoogs, -1);
    }

    // Creates a section footer holder; none is used.
    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int section) {
        // Returning null relies on hasFooterInSection reporting no footer for every section.
        return null;
    }

    // Creates a goods item holder.
    @Override
    protected ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, not the stored context field.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_repair_goods, parent, false));
    }

    // Creates a section header holder.
    @Override
    protected HeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_repair_goods_header, parent, false));
    }

    // Whether the section has a footer.
    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    // Number of items in the section.
    @Override
    protected int getItemCountForSection(int section) {
        // Gives 0 when there is no list, the section is out of range, or the category has no item
        // list.
        if (null != categories && section < categories.size() && null != categories.get(section).getItems()) {
            return categories.get(section).getItems().size();
        }
        return 0;
    }

    // Number of sections.
    @Override
    protected int getSectionCount() {
        // A null category list means zero sections.
        return categories == null ? 0 : categories.size();
    }
}
