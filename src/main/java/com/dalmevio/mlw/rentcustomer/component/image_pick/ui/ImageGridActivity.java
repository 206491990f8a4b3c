/*
 * Shows the device's images in a three-column grid, lets the user tick up to the picker's limit,
 * then returns the ticked paths to the caller. onCreate loads every path from the media store
 * before attaching the adapter, and selections live in selectedPaths, which both the cell binding
 * and the Done button read. Tapping a cell toggles its path, refreshes that cell and updates the
 * Done label. Done wraps each selected path in an ImageItem and finishes with RESULT_OK.
 */
package com.dalmevio.mlw.rentcustomer.component.image_pick.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseActivity;
import com.dalmevio.mlw.rentcustomer.component.image_pick.ImagePicker;
import com.dalmevio.mlw.rentcustomer.component.image_pick.bean.ImageItem;
import com.dalmevio.mlw.rentcustomer.component.imageloader.ImageLoaderUtil;
import com.dalmevio.mlw.rentcustomer.util.ToastUtil;
import com.jinxuan.rentcustomer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册图片网格：列出系统媒体库中的图片，最多选 ImagePicker 设置的张数，
 * 点“完成”后以 "extra_result_items"（ArrayList&lt;ImageItem&gt;）返回所选图片。
 */
public class ImageGridActivity extends BaseBaseActivity {
    private final List<String> imagePaths = new ArrayList<>();
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    private int selectLimit;
    private TextView tvComplete;
    private GridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        // Read once here, so changing the picker's limit while this screen is open has no effect
        // on it.
        selectLimit = ImagePicker.getInstance().getSelectLimit();

        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvComplete = (TextView) findViewById(R.id.tv_complete);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });

        // Must run before the adapter is set, because the adapter reads imagePaths directly and
        // nothing notifies it of later additions.
        loadImages();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_images);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new GridAdapter();
        recyclerView.setAdapter(adapter);
        // Starts at 0 of the limit with Done disabled, since nothing is selected yet.
        updateCompleteText();
    }

    /**
     * 按添加时间倒序读取媒体库中的图片路径
     */
    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the grid empty instead of failing; rows with no path are skipped
        // below.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    imagePaths.add(path);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void toggle(String path, int position) {
        // Paths are compared as strings, so two media rows with the same path count as one
        // selection and both show as checked.
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else if (selectedPaths.size() >= selectLimit) {
            // At the limit a tap only shows a toast and leaves the cell and label unchanged; a
            // limit of zero or less blocks every selection.
            ToastUtil.showShort("最多选择" + selectLimit + "张图片");
            return;
        } else {
            selectedPaths.add(path);
        }
        adapter.notifyItemChanged(position);
        updateCompleteText();
    }

    private void updateCompleteText() {
        tvComplete.setText("完成(" + selectedPaths.size() + "/" + selectLimit + ")");
        // With a limit of 9 and two picks the label shows 2/9; Done is enabled only while at least
        // one image is selected.
        tvComplete.setEnabled(!selectedPaths.isEmpty());
    }

    private void complete() {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : selectedPaths) {
            ImageItem item = new ImageItem();
            // Only path is set here; url stays null and isUpLoad false.
            item.path = path;
            items.add(item);
        }
        Intent data = new Intent();
        // The items keep the order in which the paths were ticked.
        data.putExtra("extra_result_items", items);
        setResult(RESULT_OK, data);
        finish();
    }

    private class GridAdapter extends RecyclerView.Adapter<GridHolder> {
        @Override
        public int getItemCount() {
            return imagePaths.size();
        }

        @Override
        public GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image_grid, parent, false);
            return new GridHolder(view);
        }

        @Override
        public void onBindViewHolder(final GridHolder holder, int position) {
            final String path = imagePaths.get(position);
            ImageLoaderUtil.getInstance().loadImage(ImageGridActivity.this, path, holder.ivThumb);
            // Set on every bind because a holder is reused for other paths and would otherwise
            // keep the old check state.
            holder.cbCheck.setChecked(selectedPaths.contains(path));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position at tap time, since the bound position can be
                    // stale after rows change; taps on a holder with no position are ignored.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        toggle(path, index);
                    }
                }
            });
        }
    }

    private static class GridHolder extends RecyclerView.ViewHolder {
        final ImageView ivThumb;
        final CheckBox cbCheck;

        GridHolder(View itemView) {
            super(itemView);
            ivThumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            cbCheck = (CheckBox) itemView.findViewById(R.id.cb_check);
        }
    }
}
