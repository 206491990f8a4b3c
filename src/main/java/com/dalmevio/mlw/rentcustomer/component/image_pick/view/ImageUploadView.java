/*
 * A four-column grid of image thumbnails that shows each item's upload state and, when editable,
 * delete buttons and a trailing add cell. The owner supplies the list with setImages and hears
 * back through the view's own OnClickListener: onAdd from the add cell, onDelete and onUpload with
 * the tapped row's position. Rows read the list directly, so changes to it appear only after
 * setImages or updateItem.
 */
package com.dalmevio.mlw.rentcustomer.component.image_pick.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.component.image_pick.bean.ImageItem;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;

/**
 * 上传图片的缩略图网格：显示已选图片及其上传状态，可编辑时带“添加”格和删除按钮。
 * 点击上传失败的图片会重新上传。
 */
public class ImageUploadView extends RecyclerView {
    /**
     * 最多可添加的图片张数
     */
    private static final int MAX_COUNT = 3;
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    /**
     * Starts empty so the grid can lay out before setImages is called. It must never be null,
     * because getItemCount reads its size.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * 可编辑时显示“添加”格和删除按钮
     */
    private boolean editable;
    /**
     * Holds the view's own callback interface, not View.OnClickListener; setOnClickListener below
     * overloads the View method rather than replacing it.
     */
    private OnClickListener listener;
    /**
     * Field initializers run as soon as the RecyclerView constructor returns, so the adapter
     * already exists when the constructor body attaches it.
     */
    private final ImageAdapter adapter = new ImageAdapter();

    public interface OnClickListener {
        void onAdd();

        void onDelete(int position);

        /**
         * 点击了上传失败的图片，需要重新上传
         */
        void onUpload(int position);
    }

    public ImageUploadView(Context context) {
        this(context, null);
    }

    public ImageUploadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageUploadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(adapter);
    }

    /**
     * 列表按引用保存，之后对它的修改需再调用本方法或 updateItem 才会显示
     */
    public void setImages(ArrayList<ImageItem> images) {
        this.images = images;
        adapter.notifyDataSetChanged();
    }

    public void setFlag(boolean editable) {
        this.editable = editable;
        adapter.notifyDataSetChanged();
    }

    public void updateItem(int position) {
        // The list index equals the adapter position, because the add cell only ever comes last.
        adapter.notifyItemChanged(position);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {

        @Override
        public int getItemCount() {
            // For example, editable with 2 images gives 3 rows with the add cell last, while 3
            // images give 3 rows and no add cell.
            boolean showAdd = editable && images.size() < MAX_COUNT;
            return images.size() + (showAdd ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Any position past the list is the add cell, which exists only at the end.
            return position < images.size() ? TYPE_IMAGE : TYPE_ADD;
        }

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image_upload, parent, false);
            // Both cell kinds share one layout and differ only in which children are visible.
            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(final ImageHolder holder, int position) {
            // The add cell hides the image, status and delete views and forwards taps to onAdd;
            // with no listener set, a tap does nothing.
            if (getItemViewType(position) == TYPE_ADD) {
                holder.ivImage.setVisibility(GONE);
                holder.tvStatus.setVisibility(GONE);
                holder.tvDelete.setVisibility(GONE);
                holder.tvAdd.setVisibility(VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAdd();
                        }
                    }
                });
                return;
            }
            final ImageItem item = images.get(position);
            holder.tvAdd.setVisibility(GONE);
            holder.ivImage.setVisibility(VISIBLE);
            ImageLoaderUtil.getInstance().loadImage(getContext(), item.path, holder.ivImage);
            // 未处理完显示“上传中”，处理过但没有地址的是上传失败
            final boolean failed = item.isUpLoad && TextUtils.isEmpty(item.url);
            // Example: isUpLoad true with no url shows the retry text, while isUpLoad true with a
            // url hides the status.
            if (!item.isUpLoad) {
                holder.tvStatus.setVisibility(VISIBLE);
                holder.tvStatus.setText("上传中");
            } else if (failed) {
                holder.tvStatus.setVisibility(VISIBLE);
                holder.tvStatus.setText("上传失败，点击重试");
            } else {
                holder.tvStatus.setVisibility(GONE);
            }
            // Delete reports the holder's position at tap time, not the bound one, so it still
            // points at the right item after earlier rows are removed.
            holder.tvDelete.setVisibility(editable ? VISIBLE : GONE);
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition();
                    if (listener != null && index != NO_POSITION) {
                        listener.onDelete(index);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition();
                    // failed is fixed when the row is bound, so only rows that showed as failed at
                    // bind time start a retry.
                    if (!failed || listener == null || index == NO_POSITION) {
                        return;
                    }
                    // 重新上传，结果回来前显示“上传中”
                    item.isUpLoad = false;
                    // Rebinding before the callback shows the uploading status and makes failed
                    // false for this row, so a second tap does nothing until the row changes
                    // again.
                    notifyItemChanged(index);
                    listener.onUpload(index);
                }
            });
        }
    }

    private static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvAdd;
        final TextView tvStatus;
        final TextView tvDelete;

        ImageHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tvAdd = (TextView) itemView.findViewById(R.id.tv_add);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
